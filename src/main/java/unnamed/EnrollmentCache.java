/*
 * Keeps schedules of the current semester, of all enrolled semesters as one list, and of single
 * semesters keyed by their semester text.
 */
package unnamed;

import java.util.List;

import whiz.android.dpuplus.data.entity.EnrollmentSemester;

public interface EnrollmentCache {

    void saveCurrentSemester(EnrollmentSemester enrollmentSemester);

    EnrollmentSemester getCurrentSemester();

    void saveSemesters(List<EnrollmentSemester> enrollmentSemesters);

    List<EnrollmentSemester> listSemesters();

    void saveSemester(String semester, EnrollmentSemester enrollmentSemester);

    EnrollmentSemester getSemester(String semester);
}
