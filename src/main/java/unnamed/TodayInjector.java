/*
 * Fills a TodayViewModel from outside it. Each static setter assigns one repository to the
 * same-named field of the given view model, so those fields must be visible from this package. No
 * null check is made on the receiver or the value.
 */
package unnamed;

import whiz.android.dpuplus.presentation.main.TodayViewModel;

/**
 * Static setters that write each repository straight into a TodayViewModel field.
 */
public final class TodayInjector {
	public static void setEnrollmentRepository(TodayViewModel receiver, EnrollmentRepository value) {
		receiver.enrollmentRepository = value;
	}

	public static void setAcademicCalendarRepository(TodayViewModel receiver, AcademicCalendarRepository value) {
		receiver.academicCalendarRepository = value;
	}

	public static void setAnnouncementRepository(TodayViewModel receiver, AnnouncementRepository value) {
		receiver.announcementRepository = value;
	}

	public static void setPaymentRepository(TodayViewModel receiver, PaymentRepository value) {
		receiver.paymentRepository = value;
	}
}
