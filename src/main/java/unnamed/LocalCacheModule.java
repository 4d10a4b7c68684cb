/*
 * Builds each local cache implementation from a single Android Context that is captured when the
 * module is constructed. Every provide method creates a new object on each call, so two calls
 * never share one cache object. The provider classes call these methods and reject a null result
 * with a fixed message.
 */
package unnamed;

import android.content.Context;

public final class LocalCacheModule {
    /**
     * Passed to every cache constructor here except the academic calendar one, whose constructor
     * takes no arguments.
     */
    private final Context context;

    public LocalCacheModule(Context context) {
        // Null check on the parameter
        bxz.b(context, "context");
        this.context = context;
    }

    public final AcademicCalendarCache provideAcademicCalendar() {
        return (AcademicCalendarCache) (new AcademicCalendarCacheImpl());
    }

    public final AnnouncementCache provideAnnouncementCache() {
        // A new object is created on every call, so no in-memory state is carried between calls to
        // this method.
        return (AnnouncementCache) (new AnnouncementCacheImpl(this.context));
    }

    public final ClassCollaborationCache provideClassCollaborationCache() {
        return (ClassCollaborationCache) (new ClassCollaborationCacheImpl(this.context));
    }

    public final ClassMemberCache provideClassMemberCache() {
        return (ClassMemberCache) (new ClassMemberCacheImpl(this.context));
    }

    public final EnrollmentCache provideEnrollmentCache() {
        return (EnrollmentCache) (new EnrollmentCacheImpl(this.context));
    }
    public final ExaminationCache provideExaminationCache() {
        return (ExaminationCache) (new ExaminationCacheImpl(this.context));
    }

    public final GradeEstimationCache provideGradeEstimationCache() {
        return (GradeEstimationCache) (new GradeEstimationCacheImpl(this.context));
    }

    public final GradeListCache provideGradeListCache() {
        return (GradeListCache) (new GradeListCacheImpl(this.context));
    }

    public final MenuCache provideMenuCache() {
        return (MenuCache) (new MenuCacheImpl(this.context));
    }

    public final ProfileCache provideProfileCache() {
        return (ProfileCache) (new ProfileCacheImpl(this.context));
    }
}
