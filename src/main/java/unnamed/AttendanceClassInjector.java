package unnamed;

import whiz.android.dpuplus.presentation.attendance.AttendanceClassViewModel;

/**
 * Static setters that write each repository straight into an AttendanceClassViewModel field.
 */
public final class AttendanceClassInjector {
	public static void setAttendanceRepository(AttendanceClassViewModel receiver, AttendanceRepository value) {
		receiver.attendanceRepository = value;
	}
}
