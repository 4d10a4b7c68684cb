/*
 * Builds a strip of day labels from the registration_result_day array above a week schedule view.
 * Each setSchedule call recreates the strip, marks dayOfWeek as selected and hands the semester to
 * the week view. Tapping a label recolours the strip through selectDay, then calls onDayClick with
 * that label's one-based position.
 */
package whiz.android.dpuplus.widget

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.android.synthetic.main.view_class_schedule.view.*
import whiz.android.dpuplus.data.entity.EnrollmentSemester
import whiz.android.dpuplus.prd.R

/**
 * A semester's week: a strip of the seven days (1 Sunday to 7 Saturday) above the week's
 * schedule. Tapping a day selects it and hands its number on.
 */
class ClassScheduleView : LinearLayout {

  constructor(context: Context?) : super(context) {
    setUp()
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    setUp()
  }

  private fun setUp() {
    orientation = VERTICAL
    inflate(context, R.layout.view_class_schedule, this)
  }

  fun setSchedule(semester: EnrollmentSemester, dayOfWeek: Int, onDayClick: (Int) -> Unit) {
    // Cleared first, so repeated calls do not stack a second set of labels.
    llDayStrip.removeAllViews()
    resources.getStringArray(R.array.registration_result_day).forEachIndexed { i, name ->
      llDayStrip.addView(TextView(context).apply {
        text = name
        gravity = Gravity.CENTER
        setPadding(0, 16, 0, 16)
        setOnClickListener {
          selectDay(i + 1)
          onDayClick(i + 1)
        }
      }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
    selectDay(dayOfWeek)
    vWeekSchedule.init(semester)
  }

  private fun selectDay(day: Int) {
    for (i in 0 until llDayStrip.childCount) {
      // Days are one-based: day 3 selects the third child, at index 2. A day outside 1 to the
      // child count leaves every label unselected.
      val selected = i + 1 == day
      (llDayStrip.getChildAt(i) as TextView).apply {
        setBackgroundColor(ContextCompat.getColor(context, if (selected) R.color.schedule_day_selected else R.color.schedule_day_unselected))
        setTextColor(ContextCompat.getColor(context, if (selected) R.color.schedule_day_unselected else R.color.schedule_day_selected))
      }
    }
  }
}
