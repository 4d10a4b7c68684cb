package whiz.android.dpuplus.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import unnamed.ClassSchedule
import unnamed.ClassScheduleModel

/**
 * A semester's week without the day strip; the given day (1 Sunday to 7 Saturday) alone keeps
 * its classes, 0 keeps every day's.
 */
class ClassScheduleViewNoDayStrip : LinearLayout {

  private val scheduleView = ScheduleView(context)

  constructor(context: Context?) : super(context) {
    addView(scheduleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    addView(scheduleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
  }

  fun set(schedule: ClassSchedule, highlightIndex: Int) {
    setSchedule(schedule, highlightIndex)
  }

  fun setSchedule(schedule: ClassScheduleModel, highlightIndex: Int) {
    schedule.data?.let { scheduleView.init(it, highlightIndex) }
  }
}
