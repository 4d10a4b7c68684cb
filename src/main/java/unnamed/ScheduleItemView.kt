/*
 * The layout is inflated once, in init, into this vertical LinearLayout. set may be called again
 * on the same view, because it clears the previous class rows before adding new ones.
 */
package unnamed

import android.content.Context
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.view_schedule_item.view.*
import whiz.android.dpuplus.data.entity.EnrollmentCourse
import whiz.android.dpuplus.prd.R

/** A registered course: its code and name, then one RegistrationResultDetailClassView per weekly class. */
class ScheduleItemView(context: Context) : LinearLayout(context) {

  init {
    orientation = VERTICAL
    inflate(context, R.layout.view_schedule_item, this)
  }

  fun set(course: EnrollmentCourse) {
    tvCourseName.text = "${course.courseCode} ${course.courseName}"
    llClassDetails.removeAllViews()
    // A null classDetails list shows no class rows instead of failing.
    course.classDetails.orEmpty().forEach {
      llClassDetails.addView(RegistrationResultDetailClassView(context).apply { bindDetail(it) })
    }
  }
}
