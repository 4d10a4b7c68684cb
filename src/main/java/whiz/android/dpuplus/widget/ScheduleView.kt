/*
 * Builds a schedule table in llScheduleRow. init flattens each day's sessions of an
 * EnrollmentSemester into ScheduleSlot objects that carry that day's date, then passes them to
 * render. render adds a header row first, then one ScheduleRowView for each entry of the
 * registration_result_day string array. Each row gets the slots whose dayIndex equals the array
 * position plus one. The header columns depend on whether the earliest slot date is before today.
 */
package whiz.android.dpuplus.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.view_schedule.view.*
import whiz.android.dpuplus.data.entity.EnrollmentSemester
import whiz.android.dpuplus.data.entity.ScheduleSlot
import whiz.android.dpuplus.prd.R
import unnamed.ScheduleDefaults
import unnamed.ScheduleRowView
import unnamed.toDate

class ScheduleView : LinearLayout {

  constructor(context: Context?) : super(context) {
    inflate(context, R.layout.view_schedule, this)
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    inflate(context, R.layout.view_schedule, this)
  }

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    inflate(context, R.layout.view_schedule, this)
  }

  /**
   * With the default highlightIndex of 0, every slot stays under its own dayIndex. With a positive
   * value, only that day's slots keep their index.
   */
  fun init(schedule: EnrollmentSemester, highlightIndex: Int = 0) {
    val slots = mutableListOf<ScheduleSlot>()
    schedule.days.forEach { detail ->
      val date = detail.date
      detail.sessions.forEach { session ->
        slots.add(ScheduleSlot(
            session.title,
            session.start,
            session.end,
            date
        ))
      }
    }
    render(slots, highlightIndex)
  }

  private fun render(slots: List<ScheduleSlot>, highlightIndex: Int) {
    // The earliest slot decides which set of columns the header shows
    val earliest = slots.minByOrNull { it.date.toDate() }
    // With no slots, earliest is null and the upcoming columns are used. An earliest date before
    // today selects the past columns. The result is always a one-element list.
    val columns = listOf(earliest?.date?.toDate().let {
      when {
        it == null -> { ScheduleDefaults.Values.upcoming() }
        it < ScheduleDefaults.Values.today().toDate() -> { ScheduleDefaults.Values.past() }
        else -> { ScheduleDefaults.Values.upcoming() }
      }
    })

    // Clearing the rows first lets render run again without stacking rows.
    llScheduleRow.removeAllViews()
    llScheduleRow.addView(ScheduleRowView(context).apply {
      render(" ", columns, emptyArray(), true, isLast = false)
    })

    // Slots outside the highlighted day are moved out of every day row
    if (highlightIndex > 0) {
      // This changes the slot objects themselves, so the new index persists after render. For
      // example, highlightIndex 3 leaves only dayIndex 3 slots under a real day key.
      slots.filter { it.dayIndex != highlightIndex }.forEach {
        it.dayIndex = ScheduleDefaults.Values.unset()
      }
    }

    val mapDayIndexToScheduleSlots = slots.groupBy { it.dayIndex }

    val reportDays = context.resources.getStringArray(R.array.registration_result_day)
    // Row i reads key i + 1, so the first array entry shows dayIndex 1 slots. Days without slots
    // still get an empty row, and isLast is true only for the final entry.
    reportDays.forEachIndexed { i, day ->
      val daySlots = mapDayIndexToScheduleSlots[i + 1] ?: emptyList()

      llScheduleRow.addView(ScheduleRowView(context).apply {
        render(day, columns, daySlots.map { slot -> Triple(slot.date, slot.name, slot.room) }.toTypedArray(), false, isLast = i == reportDays.size - 1)
      })
    }
  }

}
