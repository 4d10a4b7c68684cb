package whiz.android.dpuplus.presentation.payment;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import android.arch.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemDetail;
import unnamed.ItemDetailView;
import unnamed.FormatExtensionsKt;
import unnamed.DateExtensionsKt;
import kotlin.Metadata;
import unnamed.Payment;
import unnamed.PaymentGateway;
import unnamed.PaymentGatewayView;

import whiz.android.dpuplus.prd.R;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "Lwhiz/android/dpuplus/data/entity/Payment;", "onChanged"})
final class PaymentDetailObserver<T extends Object> implements Observer<Payment> {
    final PaymentActivity activity;

    @Override
    public final void onChanged(Payment payment) {
        if (payment != null) {
            TextView textView = (TextView) this.activity.findCachedView(R.id.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitle");
            textView.setText(this.activity.getResources().getString(R.string.payment_title, payment.getSemester() + "/" + FormatExtensionsKt.toLocalizedYear(payment.getYear())));
            TextView textView2 = (TextView) this.activity.findCachedView(R.id.tvDueDate);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvDueDate");
            textView2.setText(DateExtensionsKt.toPersonalInformationDate(payment.getDueDate()));
            TextView textView3 = (TextView) this.activity.findCachedView(R.id.tvInstallmentButtonTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tvInstallmentButtonTitle");
            textView3.setText(payment.getInstallmentTitle());
            TextView textView4 = (TextView) this.activity.findCachedView(R.id.tvInstallmentRemark);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "tvInstallmentRemark");
            textView4.setText(payment.getInstallmentRemark());
            ((CardView) this.activity.findCachedView(R.id.cvInstallment)).setOnClickListener((View.OnClickListener) new InstallmentClickListener(payment, this, payment));
            TextView textView5 = (TextView) this.activity.findCachedView(R.id.tvMoreDetailButtonTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "tvMoreDetailButtonTitle");
            textView5.setText(payment.getMoreDetailTitle());
            ((CardView) this.activity.findCachedView(R.id.cvMoreDetail)).setOnClickListener((View.OnClickListener) new MoreDetailClickListener(payment, this, payment));
            if (!payment.isAllowed()) {
                TextView textView6 = (TextView) this.activity.findCachedView(R.id.tvSubtitle);
                Intrinsics.checkExpressionValueIsNotNull(textView6, "tvSubtitle");
                textView6.setText(this.activity.getResources().getString(R.string.payment_not_allow));
            }
            if (payment.isPaid() || payment.isPending() || !payment.isAllowed()) {
                LinearLayout linearLayout = (LinearLayout) this.activity.findCachedView(R.id.llPaymentMethod);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "llPaymentMethod");
                linearLayout.setVisibility(View.GONE);
            } else if (payment.isAllowed()) {
                LinearLayout linearLayout2 = (LinearLayout) this.activity.findCachedView(R.id.llPaymentGateway);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "llPaymentGateway");
                linearLayout2.setVisibility(View.VISIBLE);
                if (!payment.getPaymentGateways().isEmpty()) {
                    ((LinearLayout) this.activity.findCachedView(R.id.llPaymentGateway)).removeAllViews();
                    for (PaymentGateway paymentGateway : payment.getPaymentGateways()) {
                        LinearLayout gatewayLayout = (LinearLayout) this.activity.findCachedView(R.id.llPaymentGateway);
                        PaymentGatewayView paymentGatewayView = new PaymentGatewayView((Context) this.activity);
                        paymentGatewayView.bind(paymentGateway, (Function1) new PaymentGatewayHandler(paymentGatewayView, paymentGateway, payment, this, payment));
                        gatewayLayout.addView((View) paymentGatewayView);
                    }
                }
            }
            ((LinearLayout) this.activity.findCachedView(R.id.llItemDetails)).removeAllViews();
            for (ItemDetail itemDetail : payment.getItemDetails()) {
                LinearLayout itemLayout = (LinearLayout) this.activity.findCachedView(R.id.llItemDetails);
                ItemDetailView itemDetailView = new ItemDetailView((Context) this.activity);
                itemDetailView.bind(itemDetail.getName(), FormatExtensionsKt.thousands(itemDetail.getAmount(), 2));
                itemLayout.addView((View) itemDetailView);
            }
            TextView textView7 = (TextView) this.activity.findCachedView(R.id.tvTotalAmount);
            Intrinsics.checkExpressionValueIsNotNull(textView7, "tvTotalAmount");
            textView7.setText(this.activity.getResources().getString(R.string.payment_total_amount, FormatExtensionsKt.thousands(payment.getTotalAmount(), 2)));
        }
    }

    PaymentDetailObserver(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }
}
