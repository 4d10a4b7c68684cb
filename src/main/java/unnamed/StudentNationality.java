package unnamed;

/**
 * Reads a student's nationality, which the server gives as "Thai", "Chinese" or another name.
 */
public final class StudentNationality {

    private StudentNationality() {
    }

    public static boolean isThai(Student student) {
        return "Thai".equalsIgnoreCase(student.getNationality());
    }

    public static boolean isChinese(Student student) {
        return "Chinese".equalsIgnoreCase(student.getNationality());
    }
}
