/*
 * Turns one stored Context into the remote data sources: each getter passes that context to an Api
 * implementation's constructor and returns the result. Providers such as ClassMemberApiProvider,
 * EnrollmentApiProvider and ExaminationApiProvider call these getters and reject a null result. No
 * instance is kept, so two calls to the same getter give two separate objects, and any sharing
 * depends on how callers scope them.
 */
package unnamed;

import android.content.Context;

/**
 * Builds the remote sources on the Context given here. Every getter constructs a new Api object.
 */
public final class ContextModule {
    /**
     * Kept for the module's whole lifetime and handed to every Api built here.
     */
    private final Context context;

    public ContextModule(Context context) {
        bxz.b(context, "context");
        this.context = context;
    }

    public final AcademicCalendarApi getAcademicCalendarApi() {
        return new AcademicCalendarApiImpl(this.context);
    }

    public final AnnouncementApi getAnnouncementApi() {
        return new AnnouncementApiImpl(this.context);
    }

    public final AppSettingApi getAppSettingApi() {
        return new AppSettingApiImpl(this.context);
    }

    public final AttendanceApi getAttendanceApi() {
        return new AttendanceApiImpl(this.context);
    }

    public final ClassCollaborationApi getClassCollaborationApi() {
        return new ClassCollaborationApiImpl(this.context);
    }

    /**
     * Read by ClassMemberApiProvider, which checks the result against null.
     */
    public final ClassMemberApi getClassMemberApi() {
        return new ClassMemberApiImpl(this.context);
    }

    public final EnrollmentApi getEnrollmentApi() {
        return new EnrollmentApiImpl(this.context);
    }

    public final ExaminationApi getExaminationApi() {
        return new ExaminationApiImpl(this.context);
    }

    /**
     * GradeEstimationApiImpl uses this context when it sends its request through
     * RequestFetcherKt.fetch.
     */
    public final GradeEstimationApi getGradeEstimationApi() {
        return new GradeEstimationApiImpl(this.context);
    }

    public final GradeListApi getGradeListApi() {
        return new GradeListApiImpl(this.context);
    }

    public final LoginApi getLoginApi() {
        return new LoginApiImpl(this.context);
    }

    public final MenuApi getMenuApi() {
        return new MenuApiImpl(this.context);
    }

    public final NotificationApi getNotificationApi() {
        return new NotificationApiImpl(this.context);
    }

    public final PaymentApi getPaymentApi() {
        return new PaymentApiImpl(this.context);
    }

    public final ProfileApi getProfileApi() {
        return new ProfileApiImpl(this.context);
    }

    public final QRCodeApi getQRCodeApi() {
        return new QRCodeApiImpl(this.context);
    }

    public final RegistrationApi getRegistrationApi() {
        return new RegistrationApiImpl(this.context);
    }

    public final UserSettingApi getUserSettingApi() {
        return new UserSettingApiImpl(this.context);
    }
}
