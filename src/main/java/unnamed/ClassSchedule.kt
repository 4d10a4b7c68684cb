package unnamed

import whiz.android.dpuplus.data.entity.EnrollmentSemester
import whiz.android.dpuplus.data.entity.ScheduleSlot

/**
 * The Kotlin name of ClassScheduleModel, for callers that name its arguments.
 */
class ClassSchedule(
    data: EnrollmentSemester?,
    showDayStrip: Boolean = false,
    highlightIndex: Int = 0,
    scheduleList: List<ScheduleSlot>?
) : ClassScheduleModel(data, showDayStrip, highlightIndex, scheduleList)
