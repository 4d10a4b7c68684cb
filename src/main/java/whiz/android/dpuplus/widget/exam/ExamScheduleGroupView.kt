/*
 * Lays out examinations by month. Each month-year key gets a CalendarBlockView rendered with that
 * month's exams. Under it, each day gets a heading followed by ExamDetailView rows. Calling
 * setExaminations clears earlier content.
 */
package whiz.android.dpuplus.widget.exam

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.ExamDetailView
import unnamed.toDayFullName
import unnamed.toDayNumber
import unnamed.toMonthYear
import whiz.android.dpuplus.data.entity.ExaminationDetail
import whiz.android.dpuplus.widget.calendar.CalendarBlockView

/**
 * Examinations month by month: a calendar block for each month, then the month's examinations
 * under the day they fall on.
 */
class ExamScheduleGroupView : LinearLayout {

  constructor(context: Context?) : super(context) {
    orientation = VERTICAL
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    orientation = VERTICAL
  }

  fun setExaminations(examinations: List<ExaminationDetail>) {
    removeAllViews()
    // groupBy keeps first-appearance order, so months and days appear in the order of the input
    // list, not sorted.
    examinations.groupBy { it.examDate.toMonthYear() }.forEach { (monthYear, exams) ->
      addView(CalendarBlockView(context).apply { renderExamCalendar(monthYear, exams) })
      exams.groupBy { it.examDate.toDayNumber() }.values.forEach { dayExams ->
        addView(TextView(context).apply {
          // Every exam in dayExams shares the day number, so the first one supplies the heading.
          text = "${dayExams[0].examDate.toDayNumber()} ${dayExams[0].examDate.toDayFullName()}"
          setPadding(0, 24, 0, 8)
        })
        dayExams.forEach { exam -> addView(ExamDetailView(context).apply { bindExam(exam) }) }
      }
    }
  }
}
