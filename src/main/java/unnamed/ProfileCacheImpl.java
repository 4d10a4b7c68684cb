/*
 * Stores and reads the signed-in student's profile through StoroCache with an expiry, so get
 * answers null once the entry has expired or was never written.
 */
package unnamed;

import android.content.Context;

/**
 * Caches the student profile under a key ending with the student code.
 */
final public class ProfileCacheImpl implements ProfileCache {

    private final Context context;

    public ProfileCacheImpl(Context context) {
        bxz.b(context, "context");
        this.context = context;
    }

    @Override
    public Student get() {
        return StoroCache.read(key(), Student.class);
    }

    @Override
    public void save(Student student) {
        bxz.b(student, "student");
        StoroCache.write(key(), student, CacheKeys.INSTANCE.getStudentProfileCacheExpirySecond());
    }

    /**
     * The key is built anew on each call, so a different stored student code reads and writes a
     * different entry.
     */
    private String key() {
        return CacheKeys.INSTANCE.getStudentProfileCacheKey() + SessionStorageKt.retrieveStudentCode(this.context);
    }
}
