package unnamed;

import java.util.List;

/**
 * The classes of the current semester that have a class activity board.
 */
public final class CollaborationSemester {

    private int semester;

    private int year;

    private List<CollaborationClass> classes;

    public final int getSemester() {
        return semester;
    }

    public final int getYear() {
        return year;
    }

    public final List<CollaborationClass> getClasses() {
        return classes;
    }
}
