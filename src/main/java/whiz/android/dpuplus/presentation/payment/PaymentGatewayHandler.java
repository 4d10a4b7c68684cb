package whiz.android.dpuplus.presentation.payment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import unnamed.AlertSetupB;
import org.jetbrains.anko.AndroidDialogsKt;
import kotlin.jvm.functions.Function1;
import unnamed.GatewayType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import unnamed.Payment;
import unnamed.PaymentGateway;
import unnamed.PaymentGatewayView;
import kotlin.Unit;

import whiz.android.dpuplus.presentation.main.PaymentWebViewActivity;

@Metadata(mv = {1, 1, 11}, d1 = "\0 \n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0002\n\u0002\b\u0003\n\u0002\b\u0003\n\u0002\b\u0004\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004\u00a8\u0006\u0007", d2 = {"<anonymous>", "", "it", "Lwhiz/android/dpuplus/data/entity/PaymentGateway;", "invoke", "whiz/android/dpuplus/presentation/payment/PaymentActivity$observeData$2$1$3$1$1", "whiz/android/dpuplus/presentation/payment/PaymentActivity$observeData$2$$special$$inlined$apply$lambda$1", "whiz/android/dpuplus/presentation/payment/PaymentActivity$observeData$2$$special$$inlined$forEach$lambda$1"})
final class PaymentGatewayHandler extends Lambda implements Function1 {
    final PaymentGatewayView gatewayView;
    final PaymentGateway gateway;
    final Payment payment;
    final PaymentDetailObserver observer;
    final Payment detailPayment;

    @Override
    public Object invoke(Object p1) {
        invoke((PaymentGateway) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(PaymentGateway paymentGateway) {
        Intrinsics.checkParameterIsNotNull(paymentGateway, "it");
        if (this.payment.isPending()) {
            PaymentActivity activity = this.observer.activity;
            String string = this.gatewayView.getResources().getString(whiz.android.dpuplus.prd.R.string.payment_pending_alert);
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "resources.getString(R.st…ng.payment_pending_alert)");
            AndroidDialogsKt.alert(activity, (CharSequence) string, null, (Function1) AlertSetupB.INSTANCE, 2, null).show();
        } else if (TextUtils.isEmpty((CharSequence) this.gateway.getUrl())) {
            String type = this.gateway.getType();
            if (Intrinsics.areEqual((Object) type, (Object) GatewayType.K_PLUS.getValue())) {
                PaymentActivity.access$showPhoneNumberDialog(this.observer.activity, this.gateway.getTitle());
            } else if (Intrinsics.areEqual((Object) type, (Object) GatewayType.BILL_PAYMENT.getValue())) {
                PaymentActivity activity2 = this.observer.activity;
                Payment payment = this.payment;
                Intrinsics.checkExpressionValueIsNotNull(payment, "payment");
                PaymentActivity.access$handleBillPaymentRequest(activity2, payment);
            }
        } else {
            PaymentActivity activity3 = this.observer.activity;
            Intent intent = new Intent((Context) this.observer.activity, PaymentWebViewActivity.class);
            intent.putExtra("url", this.gateway.getUrl());
            activity3.startActivityForResult(intent, PaymentActivity.access$getPAYMENT_URL_REQUEST_CODE$p(this.observer.activity));
        }
    }

    PaymentGatewayHandler(PaymentGatewayView paymentGatewayView, PaymentGateway paymentGateway, Payment payment, PaymentDetailObserver paymentDetailObserver, Payment payment2) {
        super(1);
        this.gatewayView = paymentGatewayView;
        this.gateway = paymentGateway;
        this.payment = payment;
        this.observer = paymentDetailObserver;
        this.detailPayment = payment2;
    }
}
