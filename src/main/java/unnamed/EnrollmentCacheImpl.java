/*
 * Stores enrollment schedules in StoroCache under keys that contain the student code, read from
 * session storage on each call, so a different student reads different entries. The current
 * semester has its own key and expiry. The list and the single semesters share the class schedule
 * key and expiry; a single semester's key also carries "_" and its text.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import whiz.android.dpuplus.data.entity.EnrollmentSemester;

/**
 * Caches the current semester, the list of enrolled semesters and single semesters, under keys
 * ending with the student code.
 */
final public class EnrollmentCacheImpl implements EnrollmentCache {

    private final Context context;

    public EnrollmentCacheImpl(Context context) {
        bxz.b(context, "context");
        this.context = context;
    }

    @Override
    public void saveCurrentSemester(EnrollmentSemester enrollmentSemester) {
        StoroCache.write(CacheKeys.INSTANCE.getCurrentClassScheduleCacheKey() + studentCode(), enrollmentSemester, CacheKeys.INSTANCE.getCurrentClassScheduleCacheExpirySecond());
    }

    @Override
    public EnrollmentSemester getCurrentSemester() {
        return StoroCache.read(CacheKeys.INSTANCE.getCurrentClassScheduleCacheKey() + studentCode(), EnrollmentSemester.class);
    }

    @Override
    public void saveSemesters(List<EnrollmentSemester> enrollmentSemesters) {
        StoroCache.write(CacheKeys.INSTANCE.getClassScheduleCacheKey() + studentCode(), enrollmentSemesters, CacheKeys.INSTANCE.getClassScheduleCacheExpirySecond());
    }

    @Override
    public List<EnrollmentSemester> listSemesters() {
        return StoroCache.readList(CacheKeys.INSTANCE.getClassScheduleCacheKey() + studentCode(), EnrollmentSemester[].class);
    }

    @Override
    public void saveSemester(String semester, EnrollmentSemester enrollmentSemester) {
        // For semester "S1" the key is the schedule key, the code, then "_S1", which sets it apart
        // from the list entry that has no suffix; getSemester must build the same string to find
        // it.
        StoroCache.write(CacheKeys.INSTANCE.getClassScheduleCacheKey() + studentCode() + "_" + semester, enrollmentSemester, CacheKeys.INSTANCE.getClassScheduleCacheExpirySecond());
    }

    @Override
    public EnrollmentSemester getSemester(String semester) {
        return StoroCache.read(CacheKeys.INSTANCE.getClassScheduleCacheKey() + studentCode() + "_" + semester, EnrollmentSemester.class);
    }

    private String studentCode() {
        return SessionStorageKt.retrieveStudentCode(this.context);
    }
}
