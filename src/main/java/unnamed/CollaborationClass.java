package unnamed;

/**
 * A class of a CollaborationSemester; its id names it in the class endpoints.
 */
public final class CollaborationClass {

    private long id;

    private String courseCode;

    private String courseName;

    private String section;

    public final long getId() {
        return id;
    }

    public final String getCourseCode() {
        return courseCode;
    }

    public final String getCourseName() {
        return courseName;
    }

    public final String getSection() {
        return section;
    }
}
