package unnamed;

import whiz.android.dpuplus.presentation.grade_estimation.GradeEstimationViewModel;

/**
 * Static setters that write each repository straight into a GradeEstimationViewModel field.
 */
public final class GradeEstimationInjector {
	public static void setGradeEstimationRepository(GradeEstimationViewModel receiver, GradeEstimationRepository value) {
		receiver.gradeEstimationRepository = value;
	}
}
