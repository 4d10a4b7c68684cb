/*
 * Injects an enrollment repository by writing it straight into the previous-schedule-detail view
 * model's field.
 */
package unnamed;

import whiz.android.dpuplus.presentation.previous_schedule_detail.PreviousScheduleDetailViewModel;

public final class PreviousScheduleDetailBinder {
    public static final void setState(PreviousScheduleDetailViewModel target, EnrollmentRepository state) {
        target.enrollmentRepository = state;
    }
}
