/*
 * Only holds four repository references assigned from outside. It has no state, live data or
 * methods of its own.
 */
package whiz.android.dpuplus.presentation.main;

import android.arch.lifecycle.ViewModel;
import unnamed.EnrollmentRepository;
import unnamed.AcademicCalendarRepository;
import unnamed.AnnouncementRepository;
import unnamed.PaymentRepository;

public final class TodayViewModel extends ViewModel {
   public EnrollmentRepository enrollmentRepository;
   public AcademicCalendarRepository academicCalendarRepository;
   public AnnouncementRepository announcementRepository;
   public PaymentRepository paymentRepository;
}
