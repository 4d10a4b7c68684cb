package unnamed

import android.content.Context
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import whiz.android.dpuplus.prd.R
import java.util.Calendar

/**
 * A month's days, a week a row from Sunday. A day with an entry is marked in its kind's colour,
 * with the entry's count when more than one falls on it and its label when it has one.
 */
class CalendarView(context: Context) : LinearLayout(context) {

  enum class Kind(@ColorRes val color: Int) {
    EXAM(R.color.schedule_exam_day)
  }

  class Entry(val day: Int, val count: Int, val kind: Kind, val label: String)

  init {
    orientation = VERTICAL
  }

  /** month is 1 (January) to 12; the weekday names head the grid when showWeekdays is set. */
  fun render(month: Int, year: Int, entries: List<Entry>, showWeekdays: Boolean) {
    removeAllViews()
    val calendar = Calendar.getInstance()
    calendar.clear()
    calendar.set(year, month - 1, 1)
    val dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    val blanks = calendar.get(Calendar.DAY_OF_WEEK) - 1
    val entryOfDay = entries.associateBy { it.day }

    if (showWeekdays) {
      addWeek(resources.getStringArray(R.array.registration_result_day).map { cell(it) })
    }
    val cells = List(blanks) { cell("") } + (1..dayCount).map { day ->
      val entry = entryOfDay[day]
      cell(listOfNotNull("$day", entry?.count?.takeIf { it > 1 }?.let { "×$it" }, entry?.label?.takeIf { it.isNotBlank() })
          .joinToString("\n")).apply {
        entry?.let {
          setBackgroundColor(ContextCompat.getColor(context, it.kind.color))
          setTextColor(ContextCompat.getColor(context, android.R.color.white))
        }
      }
    }
    cells.chunked(7).forEach { addWeek(it) }
  }

  private fun cell(text: String) = TextView(context).apply {
    this.text = text
    gravity = Gravity.CENTER
    setPadding(0, 8, 0, 8)
  }

  private fun addWeek(cells: List<TextView>) {
    addView(LinearLayout(context).apply {
      cells.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
      // A short last week keeps the columns of the full ones.
      repeat(7 - cells.size) { addView(cell(""), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    })
  }
}
