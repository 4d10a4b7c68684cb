/*
 * Value of one graded course: its code, name, credits and grade, readable only through getters
 * because the class has no setters and no constructor taking values.
 */
package unnamed;

/**
 * A graded course of an AcademicRecordSemester.
 */
public final class AcademicRecordCourse {

    private String courseCode;

    private String courseName;

    private int credits;

    private String grade;

    public final String getCourseCode() {
        return courseCode;
    }

    public final String getCourseName() {
        return courseName;
    }

    public final int getCredits() {
        return credits;
    }

    public final String getGrade() {
        return grade;
    }
}
