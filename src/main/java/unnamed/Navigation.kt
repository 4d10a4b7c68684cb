package unnamed

import android.app.Activity
import whiz.android.dpuplus.presentation.previous_schedule_detail.PreviousScheduleDetailActivity

/**
 * Opens the schedule of one semester, named "semester/year" (e.g. "1/2019").
 */
fun openSemesterSchedule(activity: Activity, semester: String) {
  ActivityNavigator.launch(activity, PreviousScheduleDetailActivity::class.java, "semester" to semester)
}
