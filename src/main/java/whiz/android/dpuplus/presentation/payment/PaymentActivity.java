package whiz.android.dpuplus.presentation.payment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import unnamed.AlertUtilityKt;
import unnamed.ActivityNavigator;
import unnamed.ApiErrorResponse;
import unnamed.AppComponent;
import unnamed.AttachmentUiKt;
import unnamed.ClassScheduleModel;
import unnamed.ComponentFactoryKt;
import org.jetbrains.anko.AndroidDialogsKt;
import unnamed.DisplayText;
import android.support.v4.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import kotlin.Metadata;
import android.arch.lifecycle.Observer;
import unnamed.Payment;
import unnamed.PhoneNumberDialog;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import whiz.android.dpuplus.data.entity.RegistrationResult;
import kotlin.TuplesKt;
import kotlin.Unit;
import unnamed.USparkActivity;
import unnamed.ViewExtensionsKt;
import whiz.android.dpuplus.prd.R;
import android.arch.lifecycle.ViewModelProviders;

import whiz.android.dpuplus.widget.ClassScheduleViewNoDayStrip;

@Metadata(mv = {1, 1, 11}, d1 = "\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\t\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0010\u0010\u001c\u001a\u00020\u001d2\u0006\u0010\u001e\u001a\u00020\u001fH\u0002J\u0010\u0010 \u001a\u00020\u001d2\u0006\u0010!\u001a\u00020\u0007H\u0002J\b\u0010\"\u001a\u00020\u001dH\u0002J\b\u0010#\u001a\u00020\u001dH\u0002J\b\u0010$\u001a\u00020\u001dH\u0002J\b\u0010%\u001a\u00020\u001dH\u0002J\"\u0010&\u001a\u00020\u001d2\u0006\u0010'\u001a\u00020\u00052\u0006\u0010(\u001a\u00020\u00052\b\u0010)\u001a\u0004\u0018\u00010*H\u0014J\u0012\u0010+\u001a\u00020\u001d2\b\u0010,\u001a\u0004\u0018\u00010-H\u0014J\u0010\u0010.\u001a\u00020\u001d2\u0006\u0010/\u001a\u00020\u0007H\u0016J\b\u00100\u001a\u00020\u001dH\u0002J\u0010\u00101\u001a\u00020\u001d2\u0006\u0010\u0015\u001a\u00020\u0016H\u0002J\u0010\u00102\u001a\u00020\u001d2\u0006\u0010/\u001a\u00020\u0007H\u0002R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0007X\u0082D\u00a2\u0006\u0002\n\0R\u001b\u0010\t\u001a\u00020\n8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\r\u0010\u000e\u001a\u0004\b\u000b\u0010\fR\u000e\u0010\u000f\u001a\u00020\u0007X\u0082D\u00a2\u0006\u0002\n\0R\u001b\u0010\u0010\u001a\u00020\u00118BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0014\u0010\u000e\u001a\u0004\b\u0012\u0010\u0013R\u0010\u0010\u0015\u001a\u0004\u0018\u00010\u0016X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\u0017\u001a\u00020\u00188BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001b\u0010\u000e\u001a\u0004\b\u0019\u0010\u001a\u00a8\u00063", d2 = {"Lwhiz/android/dpuplus/presentation/payment/PaymentActivity;", "Lwhiz/android/dpuplus/presentation/USparkActivity;", "Lwhiz/android/dpuplus/presentation/payment/PhoneNumberEntryDialog$PhoneNumberEntryDialogListener;", "()V", "PAYMENT_URL_REQUEST_CODE", "", "enteredPhoneNumber", "", "installmentUrl", "loadingDialog", "Landroid/app/ProgressDialog;", "getLoadingDialog", "()Landroid/app/ProgressDialog;", "loadingDialog$delegate", "Lkotlin/Lazy;", "moreDetailUrl", "orderId", "", "getOrderId", "()J", "orderId$delegate", "registrationResult", "Lwhiz/android/dpuplus/data/entity/RegistrationResult;", "viewModel", "Lwhiz/android/dpuplus/presentation/payment/PaymentViewModel;", "getViewModel", "()Lwhiz/android/dpuplus/presentation/payment/PaymentViewModel;", "viewModel$delegate", "handleBillPaymentRequest", "", "payment", "Lwhiz/android/dpuplus/data/entity/Payment;", "handleKBankRequest", "title", "initView", "observeData", "observeError", "observeView", "onActivityResult", "requestCode", "resultCode", "data", "Landroid/content/Intent;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onPhoneNumberEntered", "phoneNumber", "refreshData", "renderSchedule", "requestKBank", "app_release"})
public final class PaymentActivity extends USparkActivity implements PhoneNumberDialog.PhoneNumberEntryListener {
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PaymentActivity.class), "viewModel", "getViewModel()Lwhiz/android/dpuplus/presentation/payment/PaymentViewModel;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PaymentActivity.class), "loadingDialog", "getLoadingDialog()Landroid/app/ProgressDialog;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PaymentActivity.class), "orderId", "getOrderId()J"))};
    private RegistrationResult registrationResult;
    private HashMap viewCache;
    private final Lazy viewModelLazy;
    private final String installmentUrl;
    private final String moreDetailUrl;
    private final Lazy loadingDialogLazy;
    private final int paymentUrlRequestCode;
    private final Lazy orderIdLazy;
    private String enteredPhoneNumber;

    public PaymentActivity() {
        @Metadata(mv = {1, 1, 11}, d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
                "Lwhiz/android/dpuplus/presentation/payment/PaymentViewModel;", "invoke"})
        final class ViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return createViewModel();
            }

            public final PaymentViewModel createViewModel() {
                PaymentViewModel model = ViewModelProviders.of((FragmentActivity) PaymentActivity.this).get(PaymentViewModel.class);
                AppComponent component = ComponentFactoryKt.createInjectionComponent((Context) PaymentActivity.this);
                Intrinsics.checkExpressionValueIsNotNull(model, "it");
                component.inject(model);
                return model;
            }

            ViewModelInitializer() {
                super(0);
            }
        }
        viewModelLazy = LazyKt.lazy((Function0) new ViewModelInitializer());
        installmentUrl = "https://www.google.com";
        moreDetailUrl = "https://enrollment.example";
        @Metadata(mv = {1, 1, 11}, d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
                "Landroid/app/ProgressDialog;", "invoke"})
        final class LoadingDialogInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return createLoadingDialog();
            }

            public final ProgressDialog createLoadingDialog() {
                return AndroidDialogsKt.progressDialog(PaymentActivity.this,
                        (CharSequence) PaymentActivity.this.getResources()
                        .getString(whiz.android.dpuplus.prd.R.string.general_alertmessage_pleasewait_title), null,
                        (Function1) NoOpDialogConfigurer.INSTANCE, 2, null);
            }

            LoadingDialogInitializer() {
                super(0);
            }
        }
        loadingDialogLazy = LazyKt.lazy((Function0) new LoadingDialogInitializer());
        paymentUrlRequestCode = 999;
        @Metadata(mv = {1, 1, 11}, d1 = "\0\b\n\0\n\u0002\u0010\t\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
                "", "invoke"})
        final class OrderIdInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return readOrderId();
            }

            public final long readOrderId() {
                return PaymentActivity.this.getIntent().getLongExtra("orderId", 0L);
            }

            OrderIdInitializer() {
                super(0);
            }
        }
        orderIdLazy = LazyKt.lazy((Function0) new OrderIdInitializer());
        enteredPhoneNumber = "";
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public static final void access$triggerRefresh(PaymentActivity paymentActivity) {
        paymentActivity.refreshData();
    }

    public static final void access$handleBillPaymentRequest(PaymentActivity paymentActivity, Payment payment) {
        paymentActivity.handleBillPaymentRequest(payment);
    }

    public static final void access$setRegistrationResult(PaymentActivity paymentActivity, RegistrationResult registrationResult) {
        paymentActivity.registrationResult = registrationResult;
    }

    public static final void access$showPhoneNumberDialog(PaymentActivity paymentActivity, String str) {
        paymentActivity.handleKBankRequest(str);
    }

    public static final String access$getInstallmentUrl$p(PaymentActivity paymentActivity) {
        return paymentActivity.installmentUrl;
    }

    public static final void access$renderRegistration(PaymentActivity paymentActivity, RegistrationResult registrationResult) {
        paymentActivity.renderSchedule(registrationResult);
    }

    public static final void access$requestKBankForPhone(PaymentActivity paymentActivity, String str) {
        paymentActivity.requestKBank(str);
    }

    public static final String access$getMoreDetailUrl$p(PaymentActivity paymentActivity) {
        return paymentActivity.moreDetailUrl;
    }

    public static final ProgressDialog access$getLoadingDialog$p(PaymentActivity paymentActivity) {
        return paymentActivity.getLoadingDialog();
    }

    public static final PaymentViewModel access$getViewModel$p(PaymentActivity paymentActivity) {
        return paymentActivity.getViewModel();
    }

    public static final long access$getOrderId$p(PaymentActivity paymentActivity) {
        return paymentActivity.getOrderId();
    }

    public static final int access$getPAYMENT_URL_REQUEST_CODE$p(PaymentActivity paymentActivity) {
        return paymentActivity.paymentUrlRequestCode;
    }

    public static final String access$getEnteredPhoneNumber$p(PaymentActivity paymentActivity) {
        return paymentActivity.enteredPhoneNumber;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(whiz.android.dpuplus.prd.R.layout.activity_payment);
        TextView textView = (TextView) findCachedView(R.id.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvTitle");
        textView.setText(getResources().getString(whiz.android.dpuplus.prd.R.string.payment_title, ""));
        initView();
        observeView();
        observeData();
        observeError();
        RegistrationResult parcelableExtra = (RegistrationResult) getIntent().getParcelableExtra("registrationResult");
        RegistrationResult registrationResult = parcelableExtra;
        if (registrationResult == null) {
            registrationResult = null;
        }
        this.registrationResult = registrationResult;
        if (this.registrationResult == null) {
            getViewModel().loadRegistrationResult();
            return;
        }
        RegistrationResult registrationResult2 = this.registrationResult;
        if (registrationResult2 == null) {
            Intrinsics.throwNpe();
        }
        renderSchedule(registrationResult2);
        getViewModel().loadPayment(getOrderId());
    }

    private final void initView() {
        ((SwipeRefreshLayout) findCachedView(R.id.srlContainer)).setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                PaymentActivity.access$triggerRefresh(PaymentActivity.this);
            }
        });
        ((CardView) findCachedView(R.id.cvInstallment)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AttachmentUiKt.openLink((Context) PaymentActivity.this, PaymentActivity.access$getInstallmentUrl$p(PaymentActivity.this));
            }
        });
        ((CardView) findCachedView(R.id.cvMoreDetail)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AttachmentUiKt.openLink((Context) PaymentActivity.this, PaymentActivity.access$getMoreDetailUrl$p(PaymentActivity.this));
            }
        });
    }

    private final void renderSchedule(RegistrationResult registrationResult) {
        ClassScheduleModel scheduleModel = new ClassScheduleModel(registrationResult.getSemester(), false, 0, registrationResult.getScheduleList(), 6, null);
        ClassScheduleViewNoDayStrip vClassSchedule = (ClassScheduleViewNoDayStrip) findCachedView(R.id.vClassSchedule);
        vClassSchedule.setSchedule(scheduleModel, 0);
        ViewExtensionsKt.showView(vClassSchedule);
    }

    private final void observeView() {
        LiveData messageData = getViewModel().getViewState().getMessage();
        PaymentActivity paymentActivity = this;
        messageData.observe(paymentActivity, (Observer) new Observer<DisplayText<? extends Object>>() {
            @Override
            public final void onChanged(DisplayText<? extends Object> message) {
                TextView textView = (TextView) PaymentActivity.this.findCachedView(R.id.tvSubtitle);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvSubtitle");
                ViewExtensionsKt.bindText(textView, message);
            }
        });
        getViewModel().getViewState().getRefreshing().observe(paymentActivity, (Observer) new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean refreshing) {
                SwipeRefreshLayout layout = (SwipeRefreshLayout) PaymentActivity.this.findCachedView(R.id.srlContainer);
                Intrinsics.checkExpressionValueIsNotNull(layout, "srlContainer");
                layout.setRefreshing(Intrinsics.areEqual(refreshing, Boolean.valueOf(true)));
            }
        });
        getViewModel().getViewState().getLoading().observe(paymentActivity, (Observer) new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean loading) {
                if (Intrinsics.areEqual(loading, Boolean.valueOf(true))) {
                    PaymentActivity.access$getLoadingDialog$p(PaymentActivity.this).show();
                } else {
                    PaymentActivity.access$getLoadingDialog$p(PaymentActivity.this).dismiss();
                }
            }
        });
    }

    private final void observeData() {
        LiveData registrationData = getViewModel().getRegistrationResult();
        PaymentActivity paymentActivity = this;
        registrationData.observe(paymentActivity, (Observer) new Observer<RegistrationResult>() {
            @Override
            public final void onChanged(RegistrationResult result) {
                if (result != null) {
                    PaymentActivity.access$setRegistrationResult(PaymentActivity.this, result);
                    PaymentActivity activity = PaymentActivity.this;
                    Intrinsics.checkExpressionValueIsNotNull(result, "it");
                    PaymentActivity.access$renderRegistration(activity, result);
                    PaymentActivity.access$getViewModel$p(PaymentActivity.this).loadPayment(PaymentActivity.access$getOrderId$p(PaymentActivity.this));
                }
            }
        });
        getViewModel().getPayment().observe(paymentActivity, (Observer) new PaymentDetailObserver(this));
        getViewModel().getKBankResult().observe(paymentActivity, (Observer) new Observer<String>() {
            @Override
            public final void onChanged(String result) {
                if (result != null) {
                    PaymentActivity.this.enteredPhoneNumber = "";
                    PaymentActivity.access$triggerRefresh(PaymentActivity.this);
                    PaymentActivity.this.setResult(-1);
                }
            }
        });
    }

    private final void handleKBankRequest(String str) {
        PhoneNumberDialog.FACTORY.newInstance(str).show(getSupportFragmentManager(), "");
    }

    private final void requestKBank(String str) {
        getViewModel().requestKBank(str, getOrderId());
    }

    private final void handleBillPaymentRequest(Payment payment) {
        ActivityNavigator.launch(this, BillPaymentActivity.class, TuplesKt.to("orderId", payment.getOrderId()), TuplesKt.to("year", payment.getYear()), TuplesKt.to("semester", payment.getSemester()));
    }

    private final void observeError() {
        getViewModel().getError().observe((LifecycleOwner) this, (Observer) new Observer<ApiErrorResponse>() {
            @Override
            public final void onChanged(ApiErrorResponse error) {
                if (error != null) {
                    Context context = (Context) PaymentActivity.this;
                    Intrinsics.checkExpressionValueIsNotNull(error, "it");
                    @Metadata(mv = {1, 1, 11}, d1 = "\0\n\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002\u00a8\u0006\u0003", d2 = {"<anonymous>",
                            "", "invoke",
                            "whiz/android/dpuplus/presentation/payment/PaymentActivity$observeError$1$1$1"})
                    final class RetryKBankRequest extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            retry();
                            return Unit.INSTANCE;
                        }

                        public final void retry() {
                            // A K PLUS request waiting for its answer is sent again; else the data that failed is loaded again
                            if (PaymentActivity.access$getEnteredPhoneNumber$p(PaymentActivity.this).length() > 0) {
                                PaymentActivity.access$requestKBankForPhone(PaymentActivity.this, PaymentActivity.access$getEnteredPhoneNumber$p(PaymentActivity.this));
                            } else if (PaymentActivity.this.registrationResult == null) {
                                PaymentActivity.access$getViewModel$p(PaymentActivity.this).loadRegistrationResult();
                            } else {
                                PaymentActivity.access$triggerRefresh(PaymentActivity.this);
                            }
                        }

                        RetryKBankRequest() {
                            super(0);
                        }
                    }
                    AlertUtilityKt.showApiResponseAlert(context, error, (Function0) new RetryKBankRequest(), (Function0) NoOpRetryAction.INSTANCE);
                }
            }
        });
    }

    private final void refreshData() {
        getViewModel().loadPayment(getOrderId());
    }

    @Override
    public void onDestroy() {
        if (this.loadingDialogLazy.isInitialized()) {
            getLoadingDialog().dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (i == this.paymentUrlRequestCode && i2 == -1) {
            refreshData();
        }
    }

    @Override
    public void onPhoneNumberEntered(String str) {
        Intrinsics.checkParameterIsNotNull(str, "phoneNumber");
        this.enteredPhoneNumber = str;
        requestKBank(str);
    }

    private final PaymentViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty kProperty = $$delegatedProperties[0];
        return (PaymentViewModel) lazy.getValue();
    }

    private final ProgressDialog getLoadingDialog() {
        Lazy lazy = this.loadingDialogLazy;
        KProperty kProperty = $$delegatedProperties[1];
        return (ProgressDialog) lazy.getValue();
    }

    private final long getOrderId() {
        Lazy lazy = this.orderIdLazy;
        KProperty kProperty = $$delegatedProperties[2];
        return ((Number) lazy.getValue()).longValue();
    }
}
