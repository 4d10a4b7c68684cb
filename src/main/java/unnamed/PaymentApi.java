package unnamed;

public interface PaymentApi {

    bqi<ApiResponse> listPaymentPendings();

    bqi<ApiResponse> getBillPaymentInformation(long orderId);

    bqi<ApiResponse> getPaymentInformation(long orderId);

    bqi<ApiResponse> requestKBankPayment(String phoneNumber, long orderId);

    bqi<ApiResponse> requestQuickPay();
}
