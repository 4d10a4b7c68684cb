/*
 * Stores each class's Member through StoroCache under a key built from the signed-in student's
 * code and the class id, with the expiry CacheKeys gives.
 */
package unnamed;

import android.content.Context;

/**
 * Caches the members of each class for ten minutes, per student and class.
 */
final public class ClassMemberCacheImpl implements ClassMemberCache {

    private final Context context;

    public ClassMemberCacheImpl(Context context) {
        bxz.b(context, "context");
        this.context = context;
    }

    @Override
    public Member get(long classId) {
        return StoroCache.read(key(classId), Member.class);
    }

    @Override
    public void put(long classId, Member member) {
        bxz.b(member, "member");
        StoroCache.write(key(classId), member, CacheKeys.INSTANCE.getClassMemberCacheExpirySecond());
    }

    private String key(long classId) {
        // The student code is read on every call; for class 42 the key is the prefix, the code,
        // then "_42", so entries of different student codes do not collide.
        return CacheKeys.INSTANCE.getClassMemberCacheKey() + SessionStorageKt.retrieveStudentCode(this.context) + "_" + classId;
    }
}
