/*
 * Saves and lists the current semester's courses with their examinations, and also supplies a
 * Date.
 */
package unnamed;

import java.util.Date;
import java.util.List;

import whiz.android.dpuplus.data.entity.EnrollmentCourse;

public interface ExaminationCache {

    void saveCurrentExaminations(List<EnrollmentCourse> enrollmentCourses);

    List<EnrollmentCourse> listCurrentExaminations();

    Date getCurrentExaminationDateTime();
}
