package unnamed;

public interface ProfileCache {

    /**
     * The cached profile of the signed-in student, or null when absent or expired.
     */
    Student get();

    void save(Student student);
}
