package unnamed;

import java.util.List;

/**
 * The members of a class: its instructors and its students.
 */
public final class Member {

    private List<ClassMember> instructors;

    private List<ClassMember> students;

    public final List<ClassMember> getInstructors() {
        return instructors;
    }

    public final List<ClassMember> getStudents() {
        return students;
    }
}
