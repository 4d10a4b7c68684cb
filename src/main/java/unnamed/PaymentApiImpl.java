package unnamed;

import com.github.kittinunf.fuel.Fuel;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Metadata;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;
import kotlin.text.Charsets;

@Metadata(mv = {1, 1, 11}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0016\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\n\u001a\u00020\u000bH\u0016J\u0016\u0010\f\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\n\u001a\u00020\u000bH\u0016J\u000e\u0010\r\u001a\b\u0012\u0004\u0012\u00020\t0\bH\u0016J\u001e\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\t0\b2\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\n\u001a\u00020\u000bH\u0016J\u000e\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\t0\bH\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0012", d2 = {"Lwhiz/android/dpuplus/data/remote/impl/PaymentApiImpl;", "Lwhiz/android/dpuplus/data/remote/PaymentApi;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "getBillPaymentInformation", "Lio/reactivex/Single;", "Lwhiz/android/dpuplus/data/entity/ApiResponse;", "orderId", "", "getPaymentInformation", "listPaymentPendings", "requestKBankPayment", "phoneNumber", "", "requestQuickPay", "app_release"})
public final class PaymentApiImpl implements PaymentApi {
    private final Context context;

    public PaymentApiImpl(Context context) {
        bxz.b(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public Single<ApiResponse> listPaymentPendings() {
        Single single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter it) {
                bxz.b(it, "it");
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("v1/students/payments", null), PaymentApiImpl.this.getContext(), new PaymentPendingsCallback(it));
            }
        });
        bxz.a(single, "Single.create<ApiRespons\u2026              }\n        }");
        return single;
    }

    @Override
    public Single<ApiResponse> getPaymentInformation(long orderId) {
        Single single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter it) {
                bxz.b(it, "it");
                RequestFetcherKt.fetch(Fuel.INSTANCE.get("v1/students/payments/" + orderId, null), PaymentApiImpl.this.getContext(), new BillPaymentInformationCallback(it));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        bxz.a(single, "Single.create<ApiRespons\u2026dSchedulers.mainThread())");
        return single;
    }

    @Override
    public Single<ApiResponse> getBillPaymentInformation(long orderId) {
        Single single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter it) {
                bxz.b(it, "it");
                RequestFetcherKt.fetch(Fuel.INSTANCE.post("v1/payments/kbank/barcode", null).body(
                        "\n                        {\n                            \"orderId\": \"" + orderId
                        + "\"\n                        }\n                                ", Charsets.UTF_8),
                        PaymentApiImpl.this.getContext(), new PaymentInformationCallback(it));
            }
        });
        bxz.a(single, "Single.create<ApiRespons\u2026              }\n        }");
        return single;
    }

    @Override
    public Single<ApiResponse> requestKBankPayment(String phoneNumber, long orderId) {
        bxz.b(phoneNumber, "phoneNumber");
        Single single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter it) {
                bxz.b(it, "it");
                // The phone number is quoted and escaped so it cannot break out of the JSON body
                RequestFetcherKt.fetch(Fuel.INSTANCE.post("v1/payments/kbank", null).body(
                        "\n                        {\n                            \"phoneNumber\": " + JSONObject.quote(phoneNumber)
                        + ",\n                            \"channel\": \"A\",\n                            \"orderId\": "
                        + orderId + "\n                        }\n                    ", Charsets.UTF_8), PaymentApiImpl.this.getContext(),
                        new KBankPaymentCallback(it));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        bxz.a(single, "Single.create<ApiRespons\u2026dSchedulers.mainThread())");
        return single;
    }

    @Override
    public Single<ApiResponse> requestQuickPay() {
        Single single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter it) {
                bxz.b(it, "it");
                RequestFetcherKt.fetch(Fuel.INSTANCE.post("v1/payments/kbank/quickpay", null).body(
                        "\n                        {\n                            \"platform\": \"ANDROID\",\n                            \"osVersion\": \""
                        + Build.VERSION.RELEASE + "\"\n                        }\n                        ", Charsets.UTF_8
                        ), PaymentApiImpl.this.getContext(), new QuickPayCallback(it));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        bxz.a(single, "Single.create<ApiRespons\u2026dSchedulers.mainThread())");
        return single;
    }
}
