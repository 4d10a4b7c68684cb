/*
 * Renders one month block of an exam calendar. renderExamCalendar parses month and year from the
 * given text and titles the block from the first exam's date. It then counts exams per day number
 * and adds a new CalendarView that draws those counts. dateFormatDelimiter is read from resources
 * lazily, on first use.
 */
package whiz.android.dpuplus.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.view_calendar_block.view.*
import whiz.android.dpuplus.data.entity.ExaminationDetail
import whiz.android.dpuplus.prd.R
import unnamed.CalendarView
import unnamed.inflate
import unnamed.toDayNumber
import unnamed.toMonthName
import unnamed.toYearNumber

class CalendarBlockView : LinearLayout {

  private val dateFormatDelimiter by lazy { context.resources.getString(R.string.date_format_delimiter) }

  constructor(context: Context?) : super(context) {
    inflate(R.layout.view_calendar_block)
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    inflate(R.layout.view_calendar_block)
  }

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    inflate(R.layout.view_calendar_block)
  }

  /**
   * monthYear must split by the delimiter into at least two integer parts, and exams must be
   * non-empty. Otherwise the destructuring, toInt or exams[0] throws.
   */
  fun renderExamCalendar(monthYear: String, exams: List<ExaminationDetail>) {
    val (_month, _year) = monthYear.split(dateFormatDelimiter)
    val (month, year) = _month.toInt() to _year.toInt()

    // The title comes from the first exam's date rather than from monthYear. A null date makes
    // both parts the text "null".
    tvMonthYear.text = exams[0].examDate?.toMonthName()?.toUpperCase() + " " + exams[0].examDate?.toYearNumber()

    // One calendar entry per day of the month, counting the exams on that day
    val entries = exams.groupBy { it.examDate?.toDayNumber()?.toIntOrNull() ?: 0 }
        .map { (day, exams) -> CalendarView.Entry(day, exams.size, CalendarView.Kind.EXAM, "") }

    // Exams with a null or non-numeric day are counted together under day 0. Two exams on day 5
    // give Entry(5, 2, EXAM, ""). Each call adds another CalendarView without removing earlier
    // ones.
    flCalendarView.addView(CalendarView(context).apply {
      render(month, year, entries, true)
    })
  }

}
