package whiz.android.dpuplus.presentation.payment;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import unnamed.ApiErrorResponse;
import unnamed.DataWrapper;
import unnamed.DisplayText;
import unnamed.Payment;
import unnamed.PaymentRepository;
import unnamed.RegistrationRepository;
import whiz.android.dpuplus.data.entity.RegistrationResult;
import whiz.android.dpuplus.prd.R;

/**
 * The payment screen's data: the registration result (for its schedule), the order's payment, the
 * K PLUS request's answer and the errors. Loads show the refresh indicator; the K PLUS request
 * shows the loading dialog.
 */
public final class PaymentViewModel extends ViewModel {
    public PaymentRepository paymentRepository;

    public RegistrationRepository registrationRepository;

    private final ViewState viewState = new ViewState();

    private final MutableLiveData<RegistrationResult> registrationResult = new MutableLiveData<>();

    private final MutableLiveData<Payment> payment = new MutableLiveData<>();

    private final MutableLiveData<String> kBankResult = new MutableLiveData<>();

    private final MutableLiveData<ApiErrorResponse> error = new MutableLiveData<>();

    public final ViewState getViewState() {
        return viewState;
    }

    public final LiveData<RegistrationResult> getRegistrationResult() {
        return registrationResult;
    }

    public final LiveData<Payment> getPayment() {
        return payment;
    }

    public final LiveData<String> getKBankResult() {
        return kBankResult;
    }

    public final LiveData<ApiErrorResponse> getError() {
        return error;
    }

    public final void loadRegistrationResult() {
        deliver(registrationRepository.getRegistrationResult(), viewState.refreshing, registrationResult::setValue);
    }

    public final void loadPayment(long orderId) {
        deliver(paymentRepository.getPaymentInformation(orderId), viewState.refreshing, payment::setValue);
    }

    /** Sends the payment request to the phone's K PLUS app; once it is sent, the message says to confirm it there. */
    public final void requestKBank(String phoneNumber, long orderId) {
        deliver(paymentRepository.requestKBankPayment(phoneNumber, orderId), viewState.loading, answer -> {
            viewState.message.setValue(new DisplayText<>(R.string.payment_kbank_requested));
            kBankResult.setValue(answer);
        });
    }

    /**
     * Marks the request as running until its one answer arrives, then hands on its data, or its
     * error when it has no data.
     */
    private <T> void deliver(final LiveData<DataWrapper<T>> request, final MutableLiveData<Boolean> running,
                             final Observer<T> onData) {
        running.setValue(true);
        request.observeForever(new Observer<DataWrapper<T>>() {
            @Override
            public void onChanged(DataWrapper<T> response) {
                request.removeObserver(this);
                running.setValue(false);
                if (response != null && response.getData() != null) {
                    onData.onChanged(response.getData());
                } else {
                    error.setValue(response != null ? response.getError() : null);
                }
            }
        });
    }

    public static final class ViewState {
        private final MutableLiveData<DisplayText<?>> message = new MutableLiveData<>();

        private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();

        private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

        public final LiveData<DisplayText<?>> getMessage() {
            return message;
        }

        public final LiveData<Boolean> getRefreshing() {
            return refreshing;
        }

        public final LiveData<Boolean> getLoading() {
            return loading;
        }
    }
}
