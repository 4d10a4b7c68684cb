package whiz.android.dpuplus.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.view_class_schedule_detail.view.*
import whiz.android.dpuplus.data.entity.EnrollmentSemester
import whiz.android.dpuplus.prd.R

/**
 * The classes of one day of a semester's week (1 Sunday to 7 Saturday), under the day's name;
 * the name is bold when the day is today.
 */
class ClassScheduleDetailView : LinearLayout {

  constructor(context: Context?) : super(context) {
    setUp()
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    setUp()
  }

  private fun setUp() {
    orientation = VERTICAL
    inflate(context, R.layout.view_class_schedule_detail, this)
  }

  fun showSchedule(semester: EnrollmentSemester, day: Int, today: Boolean) {
    tvDetailDay.text = resources.getStringArray(R.array.registration_result_day).getOrElse(day - 1) { "" }
    tvDetailDay.setTypeface(null, if (today) Typeface.BOLD else Typeface.NORMAL)
    vDaySchedule.init(semester, day)
  }
}
