/*
 * LiveData forms of the payment calls: pending orders, an order's details or bill barcode by order
 * id, a bank payment by phone number, and a QuickPay request.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

import java.util.List;

public interface PaymentRepository {

    LiveData<DataWrapper<List<Payment>>> listPaymentPendings();

    LiveData<DataWrapper<Payment>> getPaymentInformation(long orderId);

    LiveData<DataWrapper<Barcode>> getBillPaymentInformation(long orderId);

    LiveData<DataWrapper<String>> requestKBankPayment(String phoneNumber, long orderId);

    LiveData<DataWrapper<QuickPay>> requestQuickPay();
}
