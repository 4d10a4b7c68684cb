/*
 * Dagger module that maps each repository interface to a concrete implementation, built from the
 * single Context held by the module plus the API and, for some types, a cache supplied by the
 * graph. The Context is fixed at construction, so the module must be created with it before any
 * repository is requested. Each @Provides method constructs a new implementation on every call and
 * carries no scope annotation, so whether instances are shared depends on how the component uses
 * these methods.
 */
package unnamed;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public final class RepositoryDataModule {

    /**
     * Shared by every repository this module builds and held for the module's lifetime, so the
     * kind of Context passed in decides how long it stays reachable.
     */
    private final Context context;

    /**
     * The Context is not checked for null here; a null value would be passed unchanged into every
     * implementation constructor below.
     */
    public RepositoryDataModule(Context context) {
        this.context = context;
    }

    /**
     * Repositories with only a remote source, like this one, receive the Context and API; those
     * with a cache take it as an extra middle constructor argument.
     */
    @Provides
    public final LoginRepository provideLoginRepository(LoginApi remoteSource) {
        return new LoginRepositoryImpl(context, remoteSource);
    }

    /**
     * Cached repositories follow context, local source, remote source argument order, which the
     * implementation constructors must match.
     */
    @Provides
    public final ProfileRepository provideProfileRepository(ProfileCache localSource, ProfileApi remoteSource) {
        return new ProfileRepositoryImpl(context, localSource, remoteSource);
    }

    @Provides
    public final MenuRepository provideMenuRepository(MenuCache localSource, MenuApi remoteSource) {
        return new MenuRepositoryImpl(context, localSource ,remoteSource);
    }

    @Provides
    public final EnrollmentRepository provideEnrollmentRepository(EnrollmentCache localSource, EnrollmentApi remoteSource) {
        return new EnrollmentRepositoryImpl(context, localSource, remoteSource);
    }

    @Provides
    public final GradeListRepository provideGradeListRepository(GradeListCache localSource, GradeListApi remoteSource) {
        return new GradeListRepositoryImpl(context, localSource, remoteSource);
    }

    @Provides
    public final AcademicCalendarRepository provideAcademicCalendarRepository(AcademicCalendarCache localSource, AcademicCalendarApi remoteSource) {
        return new AcademicCalendarRepositoryImpl(context, localSource, remoteSource);
    }

    @Provides
    public final ExaminationRepository provideExaminationRepository(ExaminationCache localSource, ExaminationApi remoteSource) {
        return new ExaminationRepositoryImpl(context, localSource, remoteSource);
    }

    @Provides
    public final GradeEstimationRepository provideGradeEstimationRepository(GradeEstimationCache localSource, GradeEstimationApi remoteSource) {
        return new GradeEstimationRepositoryImpl(context, localSource, remoteSource);
    }

    @Provides
    public final NotificationRepository provideNotificationRepository(NotificationApi remoteSource) {
        return new NotificationRepositoryImpl(context, remoteSource);
    }

    @Provides
    public final QRCodeRepository provideQRCodeRepository(QRCodeApi remoteSource) {
        return new QRCodeRepositoryImpl(context, remoteSource);
    }

    @Provides
    public final AnnouncementRepository provideAnnouncementRepository(AnnouncementCache localSource, AnnouncementApi remoteSource) {
        return new AnnouncementRepositoryImpl(context, localSource, remoteSource);
    }

    @Provides
    public final AppSettingRepository provideAppSettingRepository(AppSettingApi remoteSource) {
        return new AppSettingRepositoryImpl(context, remoteSource);
    }

    @Provides
    public final UserSettingRepository provideUserSettingRepository(UserSettingApi remoteSource) {
        return new UserSettingRepositoryImpl(context, remoteSource);
    }

    @Provides
    public final PaymentRepository providePaymentRepository(PaymentApi remoteSource) {
        return new PaymentRepositoryImpl(context, remoteSource);
    }

    @Provides
    public final RegistrationRepository provideRegistrationRepository(RegistrationApi remoteSource) {
        return new RegistrationRepositoryImpl(context, remoteSource);
    }

    @Provides
    public final ClassMemberRepository provideClassMemberRepository(ClassMemberCache localSource, ClassMemberApi remoteSource) {
        return new ClassMemberRepositoryImpl(context, localSource, remoteSource);
    }

    @Provides
    public final ClassCollaborationRepository provideClassCollaborationRepository(ClassCollaborationCache localSource, ClassCollaborationApi remoteSource) {
        return new ClassCollaborationRepositoryImpl(context, localSource, remoteSource);
    }

    /**
     * The static AttendanceRepositoryProvider calls this method with the same single API argument,
     * so a signature change here must be mirrored there.
     */
    @Provides
    public final AttendanceRepository provideAttendanceRepository(AttendanceApi remoteSource) {
        return new AttendanceRepositoryImpl(context, remoteSource);
    }
}
