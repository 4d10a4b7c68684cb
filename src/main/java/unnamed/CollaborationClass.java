package unnamed;

/**
 * A class of a CollaborationSemester, by its course code.
 */
public final class CollaborationClass {

    private String courseCode;
}
