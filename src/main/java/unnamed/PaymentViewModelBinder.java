/*
 * Static setters that store a payment and a registration repository straight into a
 * PaymentViewModel's fields, replacing any earlier value.
 */
package unnamed;

import whiz.android.dpuplus.presentation.payment.PaymentViewModel;

public final class PaymentViewModelBinder {
	public static void setPrimary(PaymentViewModel receiver, PaymentRepository value) {
		receiver.paymentRepository = value;
	}

	public static void setSecondary(PaymentViewModel receiver, RegistrationRepository value) {
		receiver.registrationRepository = value;
	}
}
