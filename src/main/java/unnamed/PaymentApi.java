/*
 * Payment endpoints: pending orders, one order's bill or payment details by order id, and payment
 * requests.
 */
package unnamed;

import io.reactivex.Single;

public interface PaymentApi {

    Single<ApiResponse> listPaymentPendings();

    Single<ApiResponse> getBillPaymentInformation(long orderId);

    Single<ApiResponse> getPaymentInformation(long orderId);

    Single<ApiResponse> requestKBankPayment(String phoneNumber, long orderId);

    Single<ApiResponse> requestQuickPay();
}
