package unnamed;

public interface ClassMemberCache {

    /**
     * The cached members of one class, or null when absent or expired.
     */
    Member get(long classId);

    void put(long classId, Member member);
}
