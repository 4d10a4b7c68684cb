/*
 * One static setter writes the given repository into a PreviousScheduleViewModel's field,
 * replacing any earlier value.
 */
package unnamed;

import whiz.android.dpuplus.presentation.previous_schedule.PreviousScheduleViewModel;

public final class PreviousScheduleViewModelBinder {
	public static void setPrimary(PreviousScheduleViewModel receiver, EnrollmentRepository value) {
		receiver.enrollmentRepository = value;
	}
}
