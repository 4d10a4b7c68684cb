package unnamed;

import whiz.android.dpuplus.presentation.academic_calendar.AcademicCalendarViewModel;

/**
 * Static setters that write each repository straight into an AcademicCalendarViewModel field.
 */
public final class AcademicCalendarInjector {
	public static void setAcademicCalendarRepository(AcademicCalendarViewModel receiver, AcademicCalendarRepository value) {
		receiver.academicCalendarRepository = value;
	}
}
