/*
 * Fills one exam row of a schedule with formatted times, course code, upper-cased name,
 * parenthesised section and room, and tints its vertical bar with the primary color. bindExam
 * overwrites each of these on every call, so the view can be rebound to another exam.
 */
package unnamed

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.view_exam_detail.view.*
import whiz.android.dpuplus.data.entity.ExaminationDetail
import whiz.android.dpuplus.prd.R

/**
 * Display the details of exam in the form of exam schedule
 */
class ExamDetailView(context: Context) : LinearLayout(context) {

  init {
    inflate(R.layout.view_exam_detail)
  }

  /**
   * bind component with data
   */
  fun bindExam(exam: ExaminationDetail) {
    val emptyRoom = context.resources.getString(R.string.exam_room_empty_text)

    val color = ContextCompat.getColor(context, R.color.uPrimary)

    tvStartTime.text = DateFormatter.formatTime(exam.startTime)
    tvEndTime.text = DateFormatter.formatTime(exam.endTime)
    tvCourseCode.text = exam.courseCode
    tvCourseName.text = exam.courseName.toUpperCase()
    tvSectionNumber.text = "(${exam.sectionNumber})"
    // A room that is empty or only whitespace shows the placeholder text instead.
    tvRoom.text = if (exam.room.isBlank()) emptyRoom else exam.room

    val verticalBarBg = ContextCompat.getDrawable(context, R.drawable.bg_exam_detail_vertical_bar)
    // If no drawable is returned, tinting is skipped and the bar's background is cleared.
    verticalBarBg?.let { DrawableCompat.setTint(it, color) }
    tvVerticalBar.background = verticalBarBg
  }
}
