package unnamed;

/**
 * The student's attendance of a class: the classes attended out of those held so far.
 */
public final class Attendance {

    private int attendedCount;

    private int totalCount;
}
