/*
 * Fills one scheduled class of a registration result with day name, time range, room and
 * instructor, showing a not-available text for a missing day or a blank room.
 */
package unnamed

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.view.LayoutInflater
import kotlinx.android.synthetic.main.view_registration_result_detail_class.view.*
import whiz.android.dpuplus.prd.R

class RegistrationResultDetailClassView(context: Context) : ConstraintLayout(context) {

  init {
    LayoutInflater.from(context)
      .inflate(R.layout.view_registration_result_detail_class, this)
  }

  fun bindDetail(detail: EnrollmentClassDetail) {
    // The array is zero-based, so dayIndex 3 reads dayStrings[2], and an index past the end also
    // shows the not-available text.
    val dayStrings = resources.getStringArray(R.array.registration_result_day)
    val unknown = resources.getString(R.string.general_na)

    // Day index starts at 1; 0 means no day
    tvDayName.text = if(detail.dayIndex == 0) unknown else dayStrings.getOrElse(detail.dayIndex - 1, { unknown })

    tvDuration.text = resources.getString(
      R.string.general_time_duration,
      DateFormatter.formatTime(detail.startTime),
      DateFormatter.formatTime(detail.endTime)
    )

    // Only the room gets a blank check, while the instructor is shown upper-cased as given.
    tvRoom.text = if(detail.room.isBlank()) unknown else detail.room.toUpperCase()

    tvInstructor.text = detail.instructor.toUpperCase()
  }
}
