package unnamed;

import whiz.android.dpuplus.presentation.grade_list.AcademicRecordSemesterViewModel;

/**
 * Static setters that write each repository straight into an AcademicRecordSemesterViewModel field.
 */
public final class AcademicRecordSemesterInjector {
	public static void setAcademicRecordRepository(AcademicRecordSemesterViewModel receiver, GradeListRepository value) {
		receiver.gradeListRepository = value;
	}
}
