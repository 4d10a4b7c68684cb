/*
 * Fetches payment data from a PaymentApi and hands each result to callers as a LiveData. Each
 * repository method builds a new LiveData subclass, whose constructor at once subscribes to the
 * matching API call, so the request starts when the method is called rather than when the LiveData
 * is first observed. Each success callback turns the response body into the target type (parsed
 * with Gson, except for the KBank request, which keeps the raw string). It wraps that with the
 * response's error, a false loading flag and the NETWORK source, then calls setValue once.
 * Failures go to stateless singleton handlers that set no value, so observers then see no emission
 * at all.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class PaymentRepositoryImpl implements PaymentRepository {
    private final Context context;
   
    /**
     * The API that every nested LiveData calls from its constructor; it is read through
     * getRemoteSource because the nested classes are static and get only the repository reference.
     */
    private final PaymentApi remoteSource;

    public final PaymentApi getRemoteSource() {
        return this.remoteSource;
    }

    @Override
    public LiveData<DataWrapper<List<Payment>>> listPaymentPendings() {
        // The raw cast bridges the generic mismatch: LiveData<DataWrapper<? extends List<? extends
        // Payment>>> is not assignable to LiveData<DataWrapper<List<Payment>>>. Each call makes a
        // new instance and so a new request.
        return (LiveData)(new PendingPaymentsLiveData(this));
    }

    @Override
    public LiveData<DataWrapper<Payment>> getPaymentInformation(long orderId) {
        // orderId is passed through unchanged to PaymentApi.getPaymentInformation.
        return (LiveData)(new PaymentInformationLiveData(this, orderId));
    }

    @Override
    public LiveData<DataWrapper<Barcode>> getBillPaymentInformation(long orderId) {
        return (LiveData)(new BillPaymentInformationLiveData(this, orderId));
    }

    @Override
    public LiveData<DataWrapper<String>> requestKBankPayment(String phoneNumber, long orderId) {
        // Unlike the other methods, the wrapped value is the response body string itself, with no
        // Gson parsing.
        return (LiveData)(new KBankPaymentLiveData(this, phoneNumber, orderId));
    }

    @Override
    public LiveData<DataWrapper<QuickPay>> requestQuickPay() {
        return (LiveData)(new QuickPayLiveData(this));
    }

    /**
     * Both arguments are stored as given, with no null checks.
     */
    public PaymentRepositoryImpl(Context context, PaymentApi remoteSource) {
        this.context = context;
        this.remoteSource = remoteSource;
    }

    public static final class KBankPaymentLiveData extends LiveData<DataWrapper<? extends String>> {
        KBankPaymentLiveData(PaymentRepositoryImpl repository, String phoneNumber, long orderId) {
            super();
            // setValue must run on the main thread, so the observable returned by PaymentApi has
            // to deliver its result there.
            repository.getRemoteSource().requestKBankPayment(phoneNumber, orderId).subscribe((Consumer)(new Consumer<ApiResponse>() {
                @Override
                public final void accept(ApiResponse response) {
                    // 48 is the default-argument mask for the constructor parameters left unset
                    KBankPaymentLiveData.this.setValue(new DataWrapper(response.getBody(), response.getError(), null, Boolean.valueOf(false), null, null, DataSource.NETWORK, 48, null));
                }
            }), (Consumer)(PaymentRepositoryImpl.KBankPaymentLiveData.KBankErrorHandler.INSTANCE));
        }

        // Errors are ignored.
        static final class KBankErrorHandler<T> implements Consumer<Throwable> {
            /**
             * One shared instance serves every request, which works because the handler keeps no
             * state.
             */
            public static final PaymentRepositoryImpl.KBankPaymentLiveData.KBankErrorHandler INSTANCE;

            @Override
            public final void accept(Throwable it) {
            }

            static {
                PaymentRepositoryImpl.KBankPaymentLiveData.KBankErrorHandler instance = new PaymentRepositoryImpl.KBankPaymentLiveData.KBankErrorHandler();
                INSTANCE = instance;
            }
        }
    }

    /**
     * Emits a parsed QuickPay, or null data when the body is null.
     */
    public static final class QuickPayLiveData extends LiveData<DataWrapper<? extends QuickPay>> {
        QuickPayLiveData(PaymentRepositoryImpl repository) {
            super();
            repository.getRemoteSource().requestQuickPay().subscribe((Consumer)(new Consumer<ApiResponse>() {
                @Override
                public final void accept(ApiResponse response) {
                    String json = response.getBody();
                    QuickPay quickPay;
                    // A null body still produces an emission: the data is null but the response
                    // error is carried, so observers must check the error rather than assume data
                    // is present.
                    if (json != null) {
                        // A new Gson is built for every response. Factories registered through
                        // GsonBuilder take precedence over Gson's built-in adapters, and the
                        // pattern has seconds but no zone or fraction.
                        quickPay = (QuickPay)new GsonBuilder().registerTypeAdapterFactory(new DateDeserializer()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(json, QuickPay.class);
                    } else {
                        quickPay = null;
                    }

                    QuickPayLiveData.this.setValue(new DataWrapper(quickPay, response.getError(), null, Boolean.valueOf(false), null, null, DataSource.NETWORK, 52, null));
                }
            }), (Consumer)(PaymentRepositoryImpl.QuickPayLiveData.QuickPayErrorHandler.INSTANCE));
        }

        // Errors are ignored.
        static final class QuickPayErrorHandler<T> implements Consumer<Throwable> {
            public static final PaymentRepositoryImpl.QuickPayLiveData.QuickPayErrorHandler INSTANCE;

            @Override
            public final void accept(Throwable it) {
            }

            static {
                PaymentRepositoryImpl.QuickPayLiveData.QuickPayErrorHandler instance = new PaymentRepositoryImpl.QuickPayLiveData.QuickPayErrorHandler();
                INSTANCE = instance;
            }
        }
    }

    /**
     * Emits the pending payments as a mutable list, or null data when the body is null.
     */
    public static final class PendingPaymentsLiveData extends LiveData<DataWrapper<? extends List<? extends Payment>>> {
        PendingPaymentsLiveData(PaymentRepositoryImpl repository) {
            super();
            repository.getRemoteSource().listPaymentPendings().subscribe((Consumer)(new Consumer<ApiResponse>() {
                @Override
                public final void accept(ApiResponse response) {
                    String json = response.getBody();
                    List payments;
                    if (json != null) {
                        // The body is read as a JSON array, so a top-level object here would not
                        // parse into Payment[].
                        Payment[] parsed = (Payment[])new GsonBuilder().registerTypeAdapterFactory(new DateDeserializer()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(json, Payment[].class);
                        Collection collection = (Collection)ArraysKt.asList(parsed);
                        // asList gives a fixed-size view of the array. Copying it into an
                        // ArrayList gives callers a list they can add to or remove from. For
                        // example, a three-element array becomes an ArrayList of size 3.
                        payments = (List)(new ArrayList(collection));
                    } else {
                        payments = null;
                    }

                    ApiErrorResponse error = response.getError();
                    Boolean loading = Boolean.valueOf(false);
                    DataSource source = DataSource.NETWORK;
                    // The same wrapper shape as the other success paths: data, error, loading
                    // false, NETWORK source, with the remaining constructor slots left null.
                    DataWrapper wrapper = new DataWrapper(payments, error, null, loading, null, null, source, 52, null);
                    PendingPaymentsLiveData.this.setValue(wrapper);
                }
            }), (Consumer)(PaymentRepositoryImpl.PendingPaymentsLiveData.PendingPaymentsErrorHandler.INSTANCE));
        }

        // Errors are ignored.
        static final class PendingPaymentsErrorHandler<T> implements Consumer<Throwable> {
            public static final PaymentRepositoryImpl.PendingPaymentsLiveData.PendingPaymentsErrorHandler INSTANCE;

            @Override
            public final void accept(Throwable it) {
            }

            static {
                PaymentRepositoryImpl.PendingPaymentsLiveData.PendingPaymentsErrorHandler instance = new PaymentRepositoryImpl.PendingPaymentsLiveData.PendingPaymentsErrorHandler();
                INSTANCE = instance;
            }
        }
    }

    /**
     * Emits one Payment looked up by orderId, or null data when the body is null.
     */
    public static final class PaymentInformationLiveData extends LiveData<DataWrapper<? extends Payment>> {
        PaymentInformationLiveData(PaymentRepositoryImpl repository, long orderId) {
            super();
            repository.getRemoteSource().getPaymentInformation(orderId).subscribe((Consumer)(new Consumer<ApiResponse>() {
                @Override
                public final void accept(ApiResponse response) {
                    String json = response.getBody();
                    Payment payment;
                    if (json != null) {
                        payment = (Payment)new GsonBuilder().registerTypeAdapterFactory(new DateDeserializer()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(json, Payment.class);
                    } else {
                        payment = null;
                    }

                    // setValue replaces any earlier value, but each instance subscribes only once,
                    // so at most one value is ever set here.
                    PaymentInformationLiveData.this.setValue(new DataWrapper(payment, response.getError(), null, Boolean.valueOf(false), null, null, DataSource.NETWORK, 52, null));
                }
            }), (Consumer)(PaymentRepositoryImpl.PaymentInformationLiveData.PaymentErrorHandler.INSTANCE));
        }

        // Errors are ignored.
        static final class PaymentErrorHandler<T> implements Consumer<Throwable> {
            public static final PaymentRepositoryImpl.PaymentInformationLiveData.PaymentErrorHandler INSTANCE;

            @Override
            public final void accept(Throwable it) {
            }

            static {
                PaymentRepositoryImpl.PaymentInformationLiveData.PaymentErrorHandler instance = new PaymentRepositoryImpl.PaymentInformationLiveData.PaymentErrorHandler();
                INSTANCE = instance;
            }
        }
    }

    /**
     * Emits the bill-payment Barcode for orderId, parsed with the same Gson setup as the other
     * responses.
     */
    public static final class BillPaymentInformationLiveData extends LiveData<DataWrapper<? extends Barcode>> {
        BillPaymentInformationLiveData(PaymentRepositoryImpl repository, long orderId) {
            super();
            repository.getRemoteSource().getBillPaymentInformation(orderId).subscribe((Consumer)(new Consumer<ApiResponse>() {
                @Override
                public final void accept(ApiResponse response) {
                    String json = response.getBody();
                    Barcode barcode;
                    if (json != null) {
                        barcode = (Barcode)new GsonBuilder().registerTypeAdapterFactory(new DateDeserializer()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().fromJson(json, Barcode.class);
                    } else {
                        barcode = null;
                    }

                    // A response with both a null body and a null error still emits a wrapper with
                    // null data and a null error.
                    BillPaymentInformationLiveData.this.setValue(new DataWrapper(barcode, response.getError(), null, Boolean.valueOf(false), null, null, DataSource.NETWORK, 52, null));
                }
            }), (Consumer)(PaymentRepositoryImpl.BillPaymentInformationLiveData.BillPaymentErrorHandler.INSTANCE));
        }

        // Errors are ignored.
        static final class BillPaymentErrorHandler<T> implements Consumer<Throwable> {
            /**
             * A shared, stateless failure handler. A failed bill-payment request sets no value, so
             * observers receive nothing for it.
             */
            public static final PaymentRepositoryImpl.BillPaymentInformationLiveData.BillPaymentErrorHandler INSTANCE;

            @Override
            public final void accept(Throwable it) {
            }

            static {
                // Runs once, when the class is first initialised, so INSTANCE is set before any
                // subscribe call can pass it.
                PaymentRepositoryImpl.BillPaymentInformationLiveData.BillPaymentErrorHandler instance = new PaymentRepositoryImpl.BillPaymentInformationLiveData.BillPaymentErrorHandler();
                INSTANCE = instance;
            }
        }
    }
}
