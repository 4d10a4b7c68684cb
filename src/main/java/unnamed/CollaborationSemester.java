package unnamed;

import java.util.List;

/**
 * The classes of the current semester that have a class activity board.
 */
public final class CollaborationSemester {

    private List<CollaborationClass> classes;
}
