/*
 * Caches the current examinations list and the time it was saved in Storo. Both keys carry the
 * student code read from session storage at each call, so each student gets separate entries.
 * Reads return null when Storo reports the entry as expired or gives no answer. Callers treat null
 * as a cache miss, and getCurrentExaminationDateTime reports when saveCurrentExaminations last
 * ran.
 */
package unnamed;

import android.content.Context;

import java.util.Date;
import java.util.List;

import st.lowlevel.storo.Storo;
import whiz.android.dpuplus.data.entity.EnrollmentCourse;
import kotlin.collections.ArraysKt;

final public class ExaminationCacheImpl implements ExaminationCache {

    private final Context context;

    public ExaminationCacheImpl(Context context) {
        bxz.b(context, "context");
        this.context = context;
    }

    @Override
    public void saveCurrentExaminations(List<EnrollmentCourse> enrollmentCourses) {
        bxz.b(enrollmentCourses, "enrollmentCourses");
        String studentCode = SessionStorageKt.retrieveStudentCode(this.context);
        // The list is written before the timestamp, and each write runs at once through execute().
        Storo.put(CacheKeys.INSTANCE.getCurrentExaminationKey() + studentCode, enrollmentCourses).execute();
        // The save time is recorded under its own key, which lets getCurrentExaminationDateTime
        // report cache age apart from the list.
        Storo.put(CacheKeys.INSTANCE.getCurrentExaminationDateTimeKey() + studentCode, new Date()).execute();
    }

    @Override
    public List<EnrollmentCourse> listCurrentExaminations() {
        String studentCode = SessionStorageKt.retrieveStudentCode(this.context);
        // hasExpired gives a Boolean that may be null; the branch below counts null as expired, so
        // a missing answer also produces null.
        Boolean expired = Storo.hasExpired(CacheKeys.INSTANCE.getCurrentExaminationKey() + studentCode).execute();
        boolean isExpired;
        if (expired != null) {
            isExpired = expired.booleanValue();
        } else {
            isExpired = true;
        }

        List examinations;
        if (isExpired) {
            examinations = null;
        } else {
            // The list is read back as an EnrollmentCourse[] array and converted to a List, so the
            // stored content must deserialize to that array type.
            Object cached = Storo.get(CacheKeys.INSTANCE.getCurrentExaminationKey() + studentCode, EnrollmentCourse[].class).execute();
            bxz.a(cached, "Storo.get(\"${USparkCache…e>::class.java).execute()");
            examinations = ArraysKt.toList((Object[]) cached);
        }

        return examinations;
    }

    @Override
    public Date getCurrentExaminationDateTime() {
        String studentCode = SessionStorageKt.retrieveStudentCode(this.context);
        // The timestamp is checked for expiry separately, so it can be present while the list is
        // expired, or the reverse.
        Boolean expired = Storo.hasExpired(CacheKeys.INSTANCE.getCurrentExaminationDateTimeKey() + studentCode).execute();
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
            cached = Storo.get(CacheKeys.INSTANCE.getCurrentExaminationDateTimeKey() + studentCode, Date.class).execute();
        }

        return (Date) cached;
    }
}
