package whiz.android.dpuplus.presentation.payment;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.Function1;
import unnamed.ViewIds;
import unnamed.Intrinsics;
import unnamed.ItemDetail;
import unnamed.ItemDetailView;
import unnamed.FormatExtensionsKt;
import unnamed.DateExtensionsKt;
import unnamed.Metadata;
import unnamed.Observer;
import unnamed.Payment;
import unnamed.PaymentGateway;
import unnamed.PaymentGatewayView;

import whiz.android.dpuplus.prd.R;

@Metadata(a = {1, 1, 11}, b = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003H\n\u00a2\u0006\u0002\b\u0004", c = {"<anonymous>", "", "it", "Lwhiz/android/dpuplus/data/entity/Payment;", "onChanged"})
final class PaymentDetailObserver<T extends Object> implements Observer<Payment> {
    final PaymentActivity activity;

    @Override
    public final void onChanged(Payment payment) {
        if (payment != null) {
            TextView textView = (TextView) this.activity.findCachedView(ViewIds.WidgetIds.tvTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitle");
            textView.setText(this.activity.getResources().getString(R.string.payment_title, payment.getSemester() + "/" + FormatExtensionsKt.toLocalizedYear(payment.getYear())));
            TextView textView2 = (TextView) this.activity.findCachedView(ViewIds.WidgetIds.tvDueDate);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvDueDate");
            textView2.setText(DateExtensionsKt.toPersonalInformationDate(payment.getDueDate()));
            TextView textView3 = (TextView) this.activity.findCachedView(ViewIds.WidgetIds.tvInstallmentButtonTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tvInstallmentButtonTitle");
            textView3.setText(payment.getInstallmentTitle());
            TextView textView4 = (TextView) this.activity.findCachedView(ViewIds.WidgetIds.tvInstallmentRemark);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "tvInstallmentRemark");
            textView4.setText(payment.getInstallmentRemark());
            ((CardView) this.activity.findCachedView(ViewIds.WidgetIds.cvInstallment)).setOnClickListener((View.OnClickListener) new InstallmentClickListener(payment, this, payment));
            TextView textView5 = (TextView) this.activity.findCachedView(ViewIds.WidgetIds.tvMoreDetailButtonTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "tvMoreDetailButtonTitle");
            textView5.setText(payment.getMoreDetailTitle());
            ((CardView) this.activity.findCachedView(ViewIds.WidgetIds.cvMoreDetail)).setOnClickListener((View.OnClickListener) new MoreDetailClickListener(payment, this, payment));
            if (!payment.isAllowed()) {
                TextView textView6 = (TextView) this.activity.findCachedView(ViewIds.WidgetIds.tvSubtitle);
                Intrinsics.checkExpressionValueIsNotNull(textView6, "tvSubtitle");
                textView6.setText(this.activity.getResources().getString(R.string.payment_not_allow));
            }
            if (payment.isPaid() || payment.isPending() || !payment.isAllowed()) {
                LinearLayout linearLayout = (LinearLayout) this.activity.findCachedView(ViewIds.WidgetIds.llPaymentMethod);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "llPaymentMethod");
                linearLayout.setVisibility(8);
            } else if (payment.isAllowed()) {
                LinearLayout linearLayout2 = (LinearLayout) this.activity.findCachedView(ViewIds.WidgetIds.llPaymentGateway);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "llPaymentGateway");
                linearLayout2.setVisibility(0);
                if (!payment.getPaymentGateways().isEmpty()) {
                    ((LinearLayout) this.activity.findCachedView(ViewIds.WidgetIds.llPaymentGateway)).removeAllViews();
                    for (PaymentGateway paymentGateway : payment.getPaymentGateways()) {
                        LinearLayout gatewayLayout = (LinearLayout) this.activity.findCachedView(ViewIds.WidgetIds.llPaymentGateway);
                        PaymentGatewayView paymentGatewayView = new PaymentGatewayView((Context) this.activity);
                        paymentGatewayView.bind(paymentGateway, (Function1) new PaymentGatewayHandler(paymentGatewayView, paymentGateway, payment, this, payment));
                        gatewayLayout.addView((View) paymentGatewayView);
                    }
                }
            }
            ((LinearLayout) this.activity.findCachedView(ViewIds.WidgetIds.llItemDetails)).removeAllViews();
            for (ItemDetail itemDetail : payment.getItemDetails()) {
                LinearLayout itemLayout = (LinearLayout) this.activity.findCachedView(ViewIds.WidgetIds.llItemDetails);
                ItemDetailView itemDetailView = new ItemDetailView((Context) this.activity);
                itemDetailView.bind(itemDetail.getName(), FormatExtensionsKt.formatThousands(itemDetail.getAmount(), 2));
                itemLayout.addView((View) itemDetailView);
            }
            TextView textView7 = (TextView) this.activity.findCachedView(ViewIds.WidgetIds.tvTotalAmount);
            Intrinsics.checkExpressionValueIsNotNull(textView7, "tvTotalAmount");
            textView7.setText(this.activity.getResources().getString(R.string.payment_total_amount, FormatExtensionsKt.formatThousands(payment.getTotalAmount(), 2)));
        }
    }

    PaymentDetailObserver(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }
}
