/*
 * Hands repositories to view models and to the messaging service. A Builder collects three
 * modules, build() checks that all are present, and initialize copies them into fields that every
 * accessor then reads. Each repository accessor passes retrofitModule, plus objects made from
 * contextModule (and from repositoryModule where a cache is involved), to a static provider and
 * keeps no result. Each public inject overload forwards to one private injector, which calls the
 * accessors it needs and stores the results on the target through static setter helpers. Set the
 * modules before build(); after that, inject can be called any number of times.
 */
package unnamed;

import dagger.internal.Preconditions;
import whiz.android.dpuplus.notification.MyFirebaseMessagingService;
import whiz.android.dpuplus.presentation.academic_calendar.AcademicCalendarViewModel;
import whiz.android.dpuplus.presentation.announcement.AnnouncementDetailViewModel;
import whiz.android.dpuplus.presentation.app_setting.AppSettingViewModel;
import whiz.android.dpuplus.presentation.attendance.AttendanceClassViewModel;
import whiz.android.dpuplus.presentation.class_detail.class_activity.ClassActivityViewModel;
import whiz.android.dpuplus.presentation.class_detail.class_member.ClassMemberViewModel;
import whiz.android.dpuplus.presentation.class_detail.post.PostDetailViewModel;
import whiz.android.dpuplus.presentation.class_list.ClassListViewModel;
import whiz.android.dpuplus.presentation.class_schedule.ClassScheduleViewModel;
import whiz.android.dpuplus.presentation.exam.ExamViewModel;
import whiz.android.dpuplus.presentation.grade_estimation.GradeEstimationViewModel;
import whiz.android.dpuplus.presentation.grade_list.AcademicRecordSemesterViewModel;
import whiz.android.dpuplus.presentation.login.OAuthLoginViewModel;
import whiz.android.dpuplus.presentation.main.TodayViewModel;
import whiz.android.dpuplus.presentation.menu.MenuViewModel;
import whiz.android.dpuplus.presentation.payment.PaymentViewModel;
import whiz.android.dpuplus.presentation.personal_information.PersonalInformationViewModel;
import whiz.android.dpuplus.presentation.previous_schedule.PreviousScheduleViewModel;
import whiz.android.dpuplus.presentation.previous_schedule_detail.PreviousScheduleDetailViewModel;
import whiz.android.dpuplus.presentation.registration_result.RegistrationResultViewModel;
import whiz.android.dpuplus.presentation.terms_and_condition.TermsAndConditionViewModel;
import whiz.android.dpuplus.presentation.virtual_card.VirtualCardViewModel;

/**
 * Instances can only come from Builder.build(), because the constructor is private; the three
 * module fields are written once in initialize and only read afterwards.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Through its providers, it supplies the last argument of every repository provider call below;
   * it is never null after build().
   */
  private ContextModule contextModule;

  /**
   * Passed directly as the first argument of every repository provider; it is never null after
   * build().
   */
  private RepositoryDataModule retrofitModule;

  /**
   * Read only by accessors whose repository takes a cache: profile, enrollment, calendar,
   * announcement, menu, grade list, grade estimation, examination, class collaboration and class
   * member.
   */
  private LocalCacheModule repositoryModule;

  /**
   * Private so that the Builder's null checks cannot be skipped; all field setup is left to
   * initialize.
   */
  private AppComponentImpl(Builder builder) {
    this.initialize(builder);
  }

  /**
   * Set all three modules on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Like every accessor below, it calls its providers again on each use and stores nothing here,
   * so two injectors get the results of two separate provider calls.
   */
  private LoginRepository authRepository() {
    return LoginRepositoryProvider.provideLoginRepository(retrofitModule, LoginApiProvider.provideLoginApi(contextModule));
  }

  /**
   * The login, menu, app setting and messaging service injectors each request this, and each
   * request is a separate provider call.
   */
  private NotificationRepository notificationRepository() {
    return NotificationRepositoryProvider.provideNotificationRepository(retrofitModule, NotificationApiProvider.provideNotificationApi(contextModule));
  }

  /**
   * One of the accessors needing all three modules: a cache from repositoryModule plus the ProfileApi
   * from contextModule.
   */
  private ProfileRepository profileRepository() {
    return ProfileRepositoryProvider.provideProfileRepository(retrofitModule, ProfileCacheProvider.provideProfileCache(repositoryModule), ProfileApiProvider.provideProfileApi(contextModule));
  }

  /**
   * Returns the AppSettingRepository, built with a Reminder from contextModule; the login, terms
   * and personal information injectors use it.
   */
  private AppSettingRepository networkClient() {
    return AppSettingRepositoryProvider.provideAppSettingRepository(retrofitModule, ReminderProvider.provideReminder(contextModule));
  }

  /**
   * Returns the UserSettingRepository; the login and app setting injectors use it.
   */
  private UserSettingRepository configStore() {
    return UserSettingRepositoryProvider.provideUserSettingRepository(retrofitModule, UserSettingApiProvider.provideUserSettingApi(contextModule));
  }

  /**
   * Returns the EnrollmentRepository, built from a cache and an API; the today, class schedule,
   * previous schedule, previous schedule detail and exam injectors all call this.
   */
  private EnrollmentRepository scheduleRepository() {
    return EnrollmentRepositoryProvider.provideEnrollmentRepository(retrofitModule, EnrollmentCacheProvider.provideEnrollmentCache(repositoryModule), EnrollmentApiProvider.provideEnrollmentApi(contextModule));
  }

  /**
   * The third argument is a User from contextModule rather than an ...Api object.
   */
  private AcademicCalendarRepository academicCalendarRepository() {
    return AcademicCalendarRepositoryProvider.provideAcademicCalendarRepository(retrofitModule, AcademicCalendarCacheProvider.provideAcademicCalendar(repositoryModule), UserProvider.provideUser(contextModule));
  }

  /**
   * Built with a Schedule from contextModule; the today and announcement detail injectors use it.
   */
  private AnnouncementRepository announcementRepository() {
    return AnnouncementRepositoryProvider.provideAnnouncementRepository(retrofitModule, AnnouncementCacheProvider.provideAnnouncementCache(repositoryModule), ScheduleProvider.provideSchedule(contextModule));
  }

  /**
   * Only the today and payment injectors use this.
   */
  private PaymentRepository paymentRepository() {
    return PaymentRepositoryProvider.providePaymentRepository(retrofitModule, PaymentApiProvider.providePaymentApi(contextModule));
  }

  /**
   * Takes a Session from contextModule as its third argument; only the menu injector uses it.
   */
  private MenuRepository menuRepository() {
    return MenuRepositoryProvider.provideMenuRepository(retrofitModule, MenuCacheProvider.provideMenuCache(repositoryModule), SessionProvider.provideSession(contextModule));
  }

  /**
   * Returns the QRCodeRepository built with a VirtualCardApi; only VirtualCardViewModel receives
   * it.
   */
  private QRCodeRepository virtualCardRepository() {
    return QRCodeRepositoryProvider.provideQRCodeRepository(retrofitModule, VirtualCardApiProvider.provideVirtualCardApi(contextModule));
  }

  /**
   * The academic record repository is built by GradeListRepositoryProvider with the grade
   * list cache.
   */
  private GradeListRepository academicRecordRepository() {
    return GradeListRepositoryProvider.provideGradeListRepository(retrofitModule, GradeListCacheProvider.provideGradeListCache(repositoryModule), GradeListApiProvider.provideGradeListApi(contextModule));
  }

  private GradeEstimationRepository gradeEstimationRepository() {
    return GradeEstimationRepositoryProvider.provideGradeEstimationRepository(retrofitModule, GradeEstimationCacheProvider.provideGradeEstimationCache(repositoryModule), GradeEstimationApiProvider.provideGradeEstimationApi(contextModule));
  }

  private ExaminationRepository examRepository() {
    return ExaminationRepositoryProvider.provideExaminationRepository(retrofitModule, ExaminationCacheProvider.provideExaminationCache(repositoryModule), ExaminationApiProvider.provideExaminationApi(contextModule));
  }

  /**
   * Returns the ClassCollaborationRepository, built with a cache and a Status object; the class
   * list, post detail and class activity injectors use it.
   */
  private ClassCollaborationRepository classActivityRepository() {
    return ClassCollaborationRepositoryProvider.provideClassCollaborationRepository(retrofitModule, ClassCollaborationCacheProvider.provideClassCollaborationCache(repositoryModule), StatusProvider.provideStatus(contextModule));
  }

  /**
   * The class member and post detail injectors use this.
   */
  private ClassMemberRepository classMemberRepository() {
    return ClassMemberRepositoryProvider.provideClassMemberRepository(retrofitModule, ClassMemberCacheProvider.provideClassMemberCache(repositoryModule), ClassMemberApiProvider.provideClassMemberApi(contextModule));
  }

  /**
   * Returns the RegistrationRepository; the registration result and payment injectors use it.
   */
  private RegistrationRepository registrationRepository() {
    return RegistrationRepositoryProvider.provideRegistrationRepository(retrofitModule, RegistrationApiProvider.provideRegistrationApi(contextModule));
  }

  /**
   * Besides retrofitModule, it takes only a Config from contextModule and no cache.
   */
  private AttendanceRepository attendanceRepository() {
    return AttendanceRepositoryProvider.provideAttendanceRepository(retrofitModule, ConfigProvider.provideConfig(contextModule));
  }

  /**
   * Called once, from the constructor. Builder.build() has already rejected a missing module, so
   * none of these fields is null afterwards.
   */
  private void initialize(final Builder builder) {
    this.retrofitModule = builder.retrofitModule;
    this.contextModule = builder.contextModule;
    this.repositoryModule = builder.repositoryModule;
  }

  /**
   * Every inject overload only forwards to its private injector. Overload resolution on the
   * argument's static type decides which repositories get set.
   */
  @Override
  public void inject(OAuthLoginViewModel oAuthLoginViewModel) {
    injectOAuthLogin(oAuthLoginViewModel);
  }

  @Override
  public void inject(TermsAndConditionViewModel termsAndConditionViewModel) {
    injectTermsAndCondition(termsAndConditionViewModel);
  }

  @Override
  public void inject(PersonalInformationViewModel personalInformationViewModel) {
    injectPersonalInformation(personalInformationViewModel);
  }

  @Override
  public void inject(TodayViewModel todayViewModel) {
    injectToday(todayViewModel);
  }

  @Override
  public void inject(MenuViewModel menuViewModel) {
    injectMenu(menuViewModel);
  }

  @Override
  public void inject(VirtualCardViewModel virtualCardViewModel) {
    injectVirtualCard(virtualCardViewModel);
  }

  @Override
  public void inject(ClassScheduleViewModel classScheduleViewModel) {
    injectClassSchedule(classScheduleViewModel);
  }

  @Override
  public void inject(PreviousScheduleViewModel previousScheduleViewModel) {
    injectPreviousSchedule(previousScheduleViewModel);
  }

  @Override
  public void inject(PreviousScheduleDetailViewModel previousScheduleDetailViewModel) {
    injectPreviousScheduleDetail(previousScheduleDetailViewModel);
  }

  @Override
  public void inject(AcademicRecordSemesterViewModel academicRecordSemesterViewModel) {
    injectAcademicRecordSemester(academicRecordSemesterViewModel);
  }

  @Override
  public void inject(GradeEstimationViewModel gradeEstimationViewModel) {
    injectGradeEstimation(gradeEstimationViewModel);
  }

  @Override
  public void inject(ExamViewModel examViewModel) {
    injectExam(examViewModel);
  }

  @Override
  public void inject(AnnouncementDetailViewModel announcementDetailViewModel) {
    injectAnnouncementDetail(announcementDetailViewModel);
  }

  @Override
  public void inject(AcademicCalendarViewModel academicCalendarViewModel) {
    injectAcademicCalendar(academicCalendarViewModel);
  }

  @Override
  public void inject(AppSettingViewModel appSettingViewModel) {
    injectAppSetting(appSettingViewModel);
  }

  @Override
  public void inject(ClassListViewModel classListViewModel) {
    injectClassList(classListViewModel);
  }

  @Override
  public void inject(ClassMemberViewModel classMemberViewModel) {
    injectClassMember(classMemberViewModel);
  }

  @Override
  public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
    injectMessagingService(myFirebaseMessagingService);
  }

  @Override
  public void inject(RegistrationResultViewModel registrationResultViewModel) {
    injectRegistrationResult(registrationResultViewModel);
  }

  @Override
  public void inject(PaymentViewModel paymentViewModel) {
    injectPayment(paymentViewModel);
  }

  @Override
  public void inject(PostDetailViewModel postDetailViewModel) {
    injectPostDetail(postDetailViewModel);
  }

  @Override
  public void inject(AttendanceClassViewModel attendanceClassViewModel) {
    injectAttendanceClass(attendanceClassViewModel);
  }

  @Override
  public void inject(ClassActivityViewModel classActivityViewModel) {
    injectClassActivity(classActivityViewModel);
  }

  /**
   * Sets five repositories, each from its own accessor call. The accessors only read the module
   * fields, so these calls do not depend on one another's order.
   */
  private OAuthLoginViewModel injectOAuthLogin(OAuthLoginViewModel instance) {
    OAuthLoginInjector.setAuthRepository(instance, authRepository());
    OAuthLoginInjector.setNotificationRepository(instance, notificationRepository());
    OAuthLoginInjector.setProfileRepository(instance, profileRepository());
    OAuthLoginInjector.setAppSettingRepository(instance, networkClient());
    OAuthLoginInjector.setUserSettingRepository(instance, configStore());
    return instance;
  }

  private TermsAndConditionViewModel injectTermsAndCondition(TermsAndConditionViewModel instance) {
    TermsAndConditionBinder.setState(instance, networkClient());
    return instance;
  }

  private PersonalInformationViewModel injectPersonalInformation(PersonalInformationViewModel instance) {
    PersonalInformationViewModelBinder.setPrimary(instance, networkClient());
    return instance;
  }

  private TodayViewModel injectToday(TodayViewModel instance) {
    TodayInjector.setEnrollmentRepository(instance, scheduleRepository());
    TodayInjector.setAcademicCalendarRepository(instance, academicCalendarRepository());
    TodayInjector.setAnnouncementRepository(instance, announcementRepository());
    TodayInjector.setPaymentRepository(instance, paymentRepository());
    return instance;
  }

  /**
   * The binder's setters are positional: primary gets the NotificationRepository, secondary the
   * MenuRepository and tertiary the ProfileRepository.
   */
  private MenuViewModel injectMenu(MenuViewModel instance) {
    MenuViewModelBinder.setPrimary(instance, notificationRepository());
    MenuViewModelBinder.setSecondary(instance, menuRepository());
    MenuViewModelBinder.setTertiary(instance, profileRepository());
    return instance;
  }

  private VirtualCardViewModel injectVirtualCard(VirtualCardViewModel instance) {
    VirtualCardBinder.setState(instance, virtualCardRepository());
    return instance;
  }

  private ClassScheduleViewModel injectClassSchedule(ClassScheduleViewModel instance) {
    ClassScheduleInjector.setEnrollmentRepository(instance, scheduleRepository());
    return instance;
  }

  private PreviousScheduleViewModel injectPreviousSchedule(PreviousScheduleViewModel instance) {
    PreviousScheduleViewModelBinder.setPrimary(instance, scheduleRepository());
    return instance;
  }

  private PreviousScheduleDetailViewModel injectPreviousScheduleDetail(PreviousScheduleDetailViewModel instance) {
    PreviousScheduleDetailBinder.setState(instance, scheduleRepository());
    return instance;
  }

  private AcademicRecordSemesterViewModel injectAcademicRecordSemester(AcademicRecordSemesterViewModel instance) {
    AcademicRecordSemesterInjector.setAcademicRecordRepository(instance, academicRecordRepository());
    return instance;
  }

  private GradeEstimationViewModel injectGradeEstimation(GradeEstimationViewModel instance) {
    GradeEstimationInjector.setGradeEstimationRepository(instance, gradeEstimationRepository());
    return instance;
  }

  /**
   * Needs both enrollment and exam data, so it calls two accessors, and each builds its own cache
   * and API arguments.
   */
  private ExamViewModel injectExam(ExamViewModel instance) {
    ExamInjector.setEnrollmentRepository(instance, scheduleRepository());
    ExamInjector.setExamRepository(instance, examRepository());
    return instance;
  }

  private AnnouncementDetailViewModel injectAnnouncementDetail(AnnouncementDetailViewModel instance) {
    AnnouncementDetailInjector.setAnnouncementRepository(instance, announcementRepository());
    return instance;
  }

  private AcademicCalendarViewModel injectAcademicCalendar(AcademicCalendarViewModel instance) {
    AcademicCalendarInjector.setAcademicCalendarRepository(instance, academicCalendarRepository());
    return instance;
  }

  private AppSettingViewModel injectAppSetting(AppSettingViewModel instance) {
    AppSettingInjector.setUserSettingRepository(instance, configStore());
    AppSettingInjector.setNotificationRepository(instance, notificationRepository());
    return instance;
  }

  private ClassListViewModel injectClassList(ClassListViewModel instance) {
    ClassListInjector.setClassActivityRepository(instance, classActivityRepository());
    return instance;
  }

  private ClassMemberViewModel injectClassMember(ClassMemberViewModel instance) {
    ClassMemberInjector.setClassMemberRepository(instance, classMemberRepository());
    return instance;
  }

  /**
   * The messaging service is injected the same way as the view models, and only its
   * NotificationRepository is set.
   */
  private MyFirebaseMessagingService injectMessagingService(MyFirebaseMessagingService instance) {
    MessagingServiceInjector.setNotificationRepository(instance, notificationRepository());
    return instance;
  }

  private RegistrationResultViewModel injectRegistrationResult(RegistrationResultViewModel instance) {
    RegistrationResultBinder.setState(instance, registrationRepository());
    return instance;
  }

  /**
   * Positional setters: primary receives the PaymentRepository and secondary the
   * RegistrationRepository.
   */
  private PaymentViewModel injectPayment(PaymentViewModel instance) {
    PaymentViewModelBinder.setPrimary(instance, paymentRepository());
    PaymentViewModelBinder.setSecondary(instance, registrationRepository());
    return instance;
  }

  /**
   * Gets both class repositories through accessor calls separate from those made for
   * ClassListViewModel, ClassActivityViewModel and ClassMemberViewModel.
   */
  private PostDetailViewModel injectPostDetail(PostDetailViewModel instance) {
    PostDetailInjector.setClassActivityRepository(instance, classActivityRepository());
    PostDetailInjector.setClassMemberRepository(instance, classMemberRepository());
    return instance;
  }

  private AttendanceClassViewModel injectAttendanceClass(AttendanceClassViewModel instance) {
    AttendanceClassInjector.setAttendanceRepository(instance, attendanceRepository());
    return instance;
  }

  private ClassActivityViewModel injectClassActivity(ClassActivityViewModel instance) {
    ClassActivityInjector.setClassActivityRepository(instance, classActivityRepository());
    return instance;
  }

  /**
   * Collects the three modules in any order. Each setter returns this for chaining, and setting a
   * module again replaces the earlier value.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private RepositoryDataModule retrofitModule;

    private LocalCacheModule repositoryModule;

    private Builder() {
    }

    /**
     * Checks contextModule, then retrofitModule, then repositoryModule, and the exception names
     * only the first one missing. For example, with only contextModule set, the message names
     * RepositoryDataModule's canonical class name.
     */
    public AppComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (retrofitModule == null) {
        throw new IllegalStateException(RepositoryDataModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        throw new IllegalStateException(LocalCacheModule.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull rejects null at set time, the same as the other two setters, so
     * the checks in build() only catch modules that were never set.
     */
    public Builder repositoryModule(LocalCacheModule localCacheModule) {
      this.repositoryModule = Preconditions.checkNotNull(localCacheModule);
      return this;
    }

    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder retrofitModule(RepositoryDataModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }
  }
}
