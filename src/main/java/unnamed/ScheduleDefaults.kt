package unnamed

import java.util.Date
import whiz.android.dpuplus.prd.R

/**
 * The values a schedule grid starts from: today, the header column of a week that is still to
 * come or has begun, and the day index that places a slot in no day row.
 */
class ScheduleDefaults {

  companion object Values {

    fun today(): Date = Date()

    fun upcoming(): Int = R.string.schedule_column_upcoming

    fun past(): Int = R.string.schedule_column_past

    fun unset(): Int = 0
  }
}
