/*
 * Supplies the fixed string keys, and lifetimes in seconds, under which locally cached items are
 * stored, all read through one shared instance. Keys assigned in the static block are reached only
 * through getters on INSTANCE, while the final constants are returned directly. Several data keys
 * have a companion key formed by appending "DateTime", naming a second entry beside the data
 * entry. Nothing here changes after class initialization, so every caller sees the same values.
 */
package unnamed;

/**
 * Keys and expiry times (in seconds) used for locally cached data.
 */
public final class CacheKeys {
    /**
     * Non-final static keys that are set once in the static block below; no code here writes them
     * afterwards, so each getter returns the same string on every call.
     */
    private static String studentProfileCacheKey;
    private static String gradeListCacheKey;
    private static String gradeListCacheDateTimeKey;
    private static String classScheduleCacheKey;
    private static String currentClassScheduleCacheKey;
    private static String currentClassScheduleCacheDateTimeKey;
    private static String academicCalendarCacheKey;
    private static String academicCalendarCacheDateTimeKey;
    private static String currentExaminationKey;
    private static String currentExaminationDateTimeKey;
    private static String currentClassListCacheKey;
    private static String classMemberCacheKey;

    /**
     * All expiry values are in seconds. "today" lives 1 second, class members
     * 600 seconds (10 minutes), and the rest 60 seconds.
     */
    private static final long studentProfileCacheExpirySecond = 60L;
    private static final String todayCacheKey = "today";
    private static final long todayCacheExpirySecond = 1L;
    private static final String menuCacheKey = "menu";
    private static final long menuCacheExpirySecond = 60L;
    private static final long gradeListCacheExpirySecond = 60L;
    private static final String gradeEstimationSampleCacheKey = "gradeEstimationSample";
    private static final long classScheduleCacheExpirySecond = 60L;
    private static final String calendarCacheKey = "calendar";
    private static final long calendarCacheExpirySecond = 60L;
    private static final long currentClassScheduleCacheExpirySecond = 60L;
    private static final long academicCalendarCacheExpirySecond = 60L;
    private static final long currentExaminationExpirySecond = 60L;
    private static final String todayAnnouncementKey = "todayAnnouncement";
    private static final long todayAnnouncementExpirySecond = 60L;
    private static final String currentAcademicCalendarEventKey = "currentAcademicCalendarEvent";
    private static final long currentAcademicCalendarExpirySecond = 60L;
    private static final long currentClassListCacheExpirySecond = 60L;
    private static final String currentPostCacheKey = "currentPost";
    private static final long currentPostCacheExpirySecond = 60L;
    private static final long classMemberCacheExpirySecond = 600L;

    /**
     * The only instance, since the constructor is private; the getters are instance methods, so
     * callers reach them through this field.
     */
    public static final CacheKeys INSTANCE;

    static {
        // INSTANCE is created before the keys are assigned, but class initialization finishes
        // before outside code can read INSTANCE, so getters called through it see the assigned
        // keys rather than null.
        INSTANCE = new CacheKeys();
        CacheKeys.studentProfileCacheKey = "studentProfile";
        CacheKeys.gradeListCacheKey = "gradeList";
        // Companion key built from its data key plus "DateTime", so "gradeList" becomes
        // "gradeListDateTime"; the same pattern holds for the class schedule, academic calendar
        // and examination keys.
        CacheKeys.gradeListCacheDateTimeKey = "gradeListDateTime";
        CacheKeys.classScheduleCacheKey = "classSchedule";
        CacheKeys.currentClassScheduleCacheKey = "currentClassSchedule";
        CacheKeys.currentClassScheduleCacheDateTimeKey = "currentClassScheduleDateTime";
        CacheKeys.academicCalendarCacheKey = "academicCalendar";
        CacheKeys.academicCalendarCacheDateTimeKey = "academicCalendarDateTime";
        CacheKeys.currentExaminationKey = "currentExamination";
        CacheKeys.currentExaminationDateTimeKey = "currentExaminationDateTime";
        CacheKeys.currentClassListCacheKey = "currentClassList";
        CacheKeys.classMemberCacheKey = "classMember";
    }

    private CacheKeys() {
    }

    public final String getStudentProfileCacheKey() {
        // Reads a static field through this, so the result does not depend on which reference is
        // used; INSTANCE is the only one available.
        return this.studentProfileCacheKey;
    }

    public final String getGradeListCacheKey() {
        return this.gradeListCacheKey;
    }

    public final String getGradeListCacheDateTimeKey() {
        return this.gradeListCacheDateTimeKey;
    }

    public final String getClassScheduleCacheKey() {
        return this.classScheduleCacheKey;
    }

    public final String getCurrentClassScheduleCacheKey() {
        return this.currentClassScheduleCacheKey;
    }

    public final String getCurrentClassScheduleCacheDateTimeKey() {
        return this.currentClassScheduleCacheDateTimeKey;
    }

    public final String getAcademicCalendarCacheKey() {
        return this.academicCalendarCacheKey;
    }

    public final String getAcademicCalendarCacheDateTimeKey() {
        return this.academicCalendarCacheDateTimeKey;
    }

    public final String getCurrentExaminationKey() {
        return this.currentExaminationKey;
    }

    public final String getCurrentExaminationDateTimeKey() {
        return this.currentExaminationDateTimeKey;
    }

    public final String getCurrentClassListCacheKey() {
        return this.currentClassListCacheKey;
    }

    public final String getClassMemberCacheKey() {
        return this.classMemberCacheKey;
    }

    /**
     * Returns a compile-time constant, unlike the getters above, which read fields set in the
     * static block.
     */
    public final String getTodayAnnouncementKey() {
        return todayAnnouncementKey;
    }

    public final String getCurrentPostCacheKey() {
        return currentPostCacheKey;
    }

    public final String getGradeEstimationSampleCacheKey() {
        return gradeEstimationSampleCacheKey;
    }

    /**
     * Expiry getters return seconds as a long; a caller comparing against a millisecond clock has
     * to convert, so 60 seconds becomes 60000 milliseconds.
     */
    public final long getStudentProfileCacheExpirySecond() {
        return studentProfileCacheExpirySecond;
    }

    public final long getClassScheduleCacheExpirySecond() {
        return classScheduleCacheExpirySecond;
    }

    public final long getCurrentClassScheduleCacheExpirySecond() {
        return currentClassScheduleCacheExpirySecond;
    }

    public final long getAcademicCalendarCacheExpirySecond() {
        return academicCalendarCacheExpirySecond;
    }

    public final long getTodayAnnouncementExpirySecond() {
        return todayAnnouncementExpirySecond;
    }

    public final long getCurrentClassListCacheExpirySecond() {
        return currentClassListCacheExpirySecond;
    }

    public final long getCurrentPostCacheExpirySecond() {
        return currentPostCacheExpirySecond;
    }

    /**
     * The only expiry getter here that returns something other than 60.
     */
    public final long getClassMemberCacheExpirySecond() {
        return classMemberCacheExpirySecond;
    }
}
