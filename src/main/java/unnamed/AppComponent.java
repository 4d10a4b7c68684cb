/*
 * The inject targets are overloads, one per receiver class, so the declared type of the argument
 * selects the method; a receiver held only as a supertype matches none of them and does not
 * compile. A receiver's repository fields stay unset until its inject runs. That is why
 * ClassActivityFragment calls inject in onCreate right after obtaining its view model, before any
 * view code uses it.
 */
package unnamed;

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
 * Injects the repositories into the view models and the messaging service; built by
 * ComponentFactoryKt.createInjectionComponent.
 */
public interface AppComponent {
  void inject(OAuthLoginViewModel oAuthLoginViewModel);

  void inject(TermsAndConditionViewModel termsAndConditionViewModel);

  void inject(PersonalInformationViewModel personalInformationViewModel);

  void inject(TodayViewModel todayViewModel);

  void inject(MenuViewModel menuViewModel);

  void inject(VirtualCardViewModel virtualCardViewModel);

  void inject(ClassScheduleViewModel classScheduleViewModel);

  void inject(PreviousScheduleViewModel previousScheduleViewModel);

  void inject(PreviousScheduleDetailViewModel previousScheduleDetailViewModel);

  /**
   * AcademicRecordSemesterInjector's setter for this view model takes a GradeListRepository, not a
   * repository named after academic records.
   */
  void inject(AcademicRecordSemesterViewModel academicRecordSemesterViewModel);

  void inject(GradeEstimationViewModel gradeEstimationViewModel);

  void inject(ExamViewModel examViewModel);

  /**
   * AnnouncementDetailInjector sets announcementRepository on this receiver.
   */
  void inject(AnnouncementDetailViewModel announcementDetailViewModel);

  /**
   * AcademicCalendarInjector sets academicCalendarRepository on this receiver.
   */
  void inject(AcademicCalendarViewModel academicCalendarViewModel);

  /**
   * AppSettingInjector has two setters for this receiver: one for the user setting repository and
   * one for the notification repository.
   */
  void inject(AppSettingViewModel appSettingViewModel);

  void inject(ClassListViewModel classListViewModel);

  void inject(ClassMemberViewModel classMemberViewModel);

  /**
   * The one receiver here that is a messaging service rather than a view model.
   */
  void inject(MyFirebaseMessagingService myFirebaseMessagingService);

  void inject(RegistrationResultViewModel registrationResultViewModel);

  void inject(PaymentViewModel paymentViewModel);

  void inject(PostDetailViewModel postDetailViewModel);

  /**
   * AttendanceClassInjector sets an AttendanceRepository on this receiver.
   */
  void inject(AttendanceClassViewModel attendanceClassViewModel);

  /**
   * ClassActivityInjector's setter for this receiver stores a ClassCollaborationRepository.
   */
  void inject(ClassActivityViewModel classActivityViewModel);
}
