package unnamed;

import java.util.List;

/**
 * A semester of the student's academic record: its grade point average and the graded courses.
 */
public final class AcademicRecordSemester {

    private int semester;

    private int year;

    private double gpa;

    private List<AcademicRecordCourse> courses;

    public final int getSemester() {
        return semester;
    }

    public final int getYear() {
        return year;
    }

    public final double getGpa() {
        return gpa;
    }

    public final List<AcademicRecordCourse> getCourses() {
        return courses;
    }
}
