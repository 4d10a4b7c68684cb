package unnamed;

import whiz.android.dpuplus.presentation.class_schedule.ClassScheduleViewModel;

/**
 * Static setters that write each repository straight into a ClassScheduleViewModel field.
 */
public final class ClassScheduleInjector {
	public static void setEnrollmentRepository(ClassScheduleViewModel receiver, EnrollmentRepository value) {
		receiver.enrollmentRepository = value;
	}
}
