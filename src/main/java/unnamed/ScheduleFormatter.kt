package unnamed

import whiz.android.dpuplus.data.entity.EnrollmentSemester

object ScheduleFormatter {

  /** The semester as "semester/year", the year in the reader's era (as the payment title has it). */
  fun format(semester: EnrollmentSemester): String = semester.term().formatSemester()
}
