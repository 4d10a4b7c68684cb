package unnamed;

import whiz.android.dpuplus.presentation.exam.ExamViewModel;

/**
 * Static setters that write each repository straight into an ExamViewModel field.
 */
public final class ExamInjector {
	public static void setEnrollmentRepository(ExamViewModel receiver, EnrollmentRepository value) {
		receiver.enrollmentRepository = value;
	}

	public static void setExamRepository(ExamViewModel receiver, ExaminationRepository value) {
		receiver.examinationRepository = value;
	}
}
