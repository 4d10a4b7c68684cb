package unnamed;

/**
 * A class of a CollaborationSemester; its id names it in the class endpoints.
 */
public final class CollaborationClass {

    private long id;

    private String courseCode;

    private String courseName;

    private String section;
}
