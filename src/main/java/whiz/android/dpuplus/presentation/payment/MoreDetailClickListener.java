package whiz.android.dpuplus.presentation.payment;

import android.content.Context;
import android.view.View;

import kotlin.Metadata;
import unnamed.Payment;
import unnamed.AttachmentUiKt;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005\u00a8\u0006\u0006", d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick", "whiz/android/dpuplus/presentation/payment/PaymentActivity$observeData$2$1$2"})
final class MoreDetailClickListener implements View.OnClickListener {
    final Payment payment;
    final PaymentDetailObserver observer;
    final Payment detailPayment;

    @Override
    public final void onClick(View view) {
        AttachmentUiKt.openLink((Context) this.observer.activity, this.payment.getMoreDetailUrl());
    }

    MoreDetailClickListener(Payment payment, PaymentDetailObserver paymentDetailObserver, Payment payment2) {
        this.payment = payment;
        this.observer = paymentDetailObserver;
        this.detailPayment = payment2;
    }
}
