package unnamed

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.android.synthetic.main.view_schedule_row.view.*
import whiz.android.dpuplus.prd.R
import java.util.Date

/**
 * One row of a schedule grid: a label (a day's name, blank for the header) beside either the
 * header's column titles or the row's slots, each slot as (date, name, room).
 */
class ScheduleRowView(context: Context) : LinearLayout(context) {

  init {
    orientation = VERTICAL
    inflate(context, R.layout.view_schedule_row, this)
  }

  fun render(label: String, columns: List<Int>, slots: Array<Triple<Date, String, String>>, isHeader: Boolean, isLast: Boolean) {
    // A day row with slots names its date beside the day.
    tvScheduleRowLabel.text = slots.firstOrNull()?.let { "$label ${it.first.toDayNumber()}" } ?: label
    llScheduleRowSlots.removeAllViews()
    if (isHeader) {
      columns.forEach { column ->
        llScheduleRowSlots.addView(TextView(context).apply {
          text = context.getString(column).toUpperCase()
          setTypeface(typeface, Typeface.BOLD)
        })
      }
    } else {
      slots.forEach { (_, name, room) ->
        llScheduleRowSlots.addView(TextView(context).apply {
          text = if (room.isBlank()) name else "$name  $room"
          setBackgroundColor(ContextCompat.getColor(context, R.color.schedule_slot_background))
          setTextColor(ContextCompat.getColor(context, R.color.uPrimary))
          setPadding(8, 4, 8, 4)
        })
      }
    }
    vScheduleRowDivider.visibility = if (isLast) GONE else VISIBLE
  }
}
