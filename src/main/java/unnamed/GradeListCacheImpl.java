/*
 * Caches a student's academic record semesters and the time it was saved in Storo, under keys that
 * end with the current student code. save writes the list and then a timestamp. list and
 * getCacheDateTime each return null when their own key is expired or the expiry check gives null,
 * so null means there is no usable cached value.
 */
package unnamed;

import android.content.Context;

import java.util.Date;
import java.util.List;

import st.lowlevel.storo.Storo;
import kotlin.collections.ArraysKt;

final public class GradeListCacheImpl implements GradeListCache {

    private final Context context;

    public GradeListCacheImpl(Context context) {
        bxz.b(context, "context");
        this.context = context;
    }

    @Override
    public void save(List<AcademicRecordSemester> academicRecord) {
        bxz.b(academicRecord, "academicRecord");
        String studentCode = SessionStorageKt.retrieveStudentCode(this.context);
        // The key suffix is the student code read at call time, so switching students changes
        // which entry is read and written.
        Storo.put(CacheKeys.INSTANCE.getGradeListCacheKey() + studentCode, academicRecord).execute();
        Storo.put(CacheKeys.INSTANCE.getGradeListCacheDateTimeKey() + studentCode, new Date()).execute();
    }

    @Override
    public List<AcademicRecordSemester> list() {
        String studentCode = SessionStorageKt.retrieveStudentCode(this.context);
        // A null answer from hasExpired counts as expired below, so list() returns null instead of
        // failing.
        Boolean expired = Storo.hasExpired(CacheKeys.INSTANCE.getGradeListCacheKey() + studentCode).execute();
        boolean isExpired;
        if (expired != null) {
            isExpired = expired.booleanValue();
        } else {
            isExpired = true;
        }

        List semesters;
        if (isExpired) {
            semesters = null;
        } else {
            // Stored as an AcademicRecordSemester[] array and converted back to a List for
            // callers.
            Object cached = Storo.get(CacheKeys.INSTANCE.getGradeListCacheKey() + studentCode, AcademicRecordSemester[].class).execute();
            bxz.a(cached, "Storo.get(\"${USparkCache…r>::class.java).execute()");
            semesters = ArraysKt.toList((Object[]) cached);
        }

        return semesters;
    }

    @Override
    public Date getCacheDateTime() {
        String studentCode = SessionStorageKt.retrieveStudentCode(this.context);
        // The timestamp has its own expiry check, independent of the list's key.
        Boolean expired = Storo.hasExpired(CacheKeys.INSTANCE.getGradeListCacheDateTimeKey() + studentCode).execute();
        boolean isExpired;
        if (expired != null) {
            isExpired = expired.booleanValue();
        } else {
            isExpired = true;
        }

        Object cached;
        if (isExpired) {
            cached = null;
        } else {
            cached = Storo.get(CacheKeys.INSTANCE.getGradeListCacheDateTimeKey() + studentCode, Date.class).execute();
        }

        return (Date) cached;
    }
}
