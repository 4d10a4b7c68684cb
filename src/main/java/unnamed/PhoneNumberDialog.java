package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlin.Metadata;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import whiz.android.dpuplus.prd.R;

@Metadata(mv = {1, 1, 11}, d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00152\u00020\u0001:\u0002\u0015\u0016B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\r\u001a\u00020\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0016J\u0012\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\u0007\u001a\u00020\b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000b\u0010\f\u001a\u0004\b\t\u0010\n\u00a8\u0006\u0017", d2 = {"Lwhiz/android/dpuplus/presentation/payment/PhoneNumberEntryDialog;", "Landroid/support/v4/app/DialogFragment;", "()V", "dialogView", "Landroid/view/View;", "listener", "Lwhiz/android/dpuplus/presentation/payment/PhoneNumberEntryDialog$PhoneNumberEntryDialogListener;", "title", "", "getTitle", "()Ljava/lang/String;", "title$delegate", "Lkotlin/Lazy;", "onAttach", "", "context", "Landroid/content/Context;", "onCreateDialog", "Landroid/app/Dialog;", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "PhoneNumberEntryDialogListener", "app_release"})
public final class PhoneNumberDialog extends DialogFragment {
	private final Lazy titleLazy;
	private PhoneNumberEntryListener listener;
	private View dialogView;
	private HashMap viewCache;

	static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PhoneNumberDialog.class), "title", "getTitle()Ljava/lang/String;"))};

	final public static DialogFactory FACTORY = new DialogFactory(null);

	public static final PhoneNumberEntryListener getListener(PhoneNumberDialog dialog) {
		return dialog.listener;
	}

	public PhoneNumberDialog() {
		@Metadata(mv = {1, 1, 11}, d1 = "\0\b\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
		final class TitleLazyInit extends Lambda implements Function0 {
			@Override
			public Object invoke() {
				return readTitle();
			}

			public final String readTitle() {
				Bundle bundle = PhoneNumberDialog.this.getArguments();
				if (bundle != null) {
					String string = bundle.getString("title");
					if (string != null) {
						return string;
					}
				}
				return "";
			}

			TitleLazyInit() {
				super(0);
			}
		}
		this.titleLazy = LazyKt.lazy(new TitleLazyInit());
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.listener = (PhoneNumberEntryListener) (!(context instanceof PhoneNumberEntryListener) ? null : context);
	}

	@Override
	public Dialog onCreateDialog(Bundle bundle) {
		View view = LayoutInflater.from(getContext()).inflate(whiz.android.dpuplus.prd.R.layout.dialog_phone_number_entry, null, false);
		bxz.a(view, "LayoutInflater.from(cont\u2026umber_entry, null, false)");
		this.dialogView = view;
		final View dialogView = this.dialogView;
		if (dialogView == null) {
			bxz.b("dialogView");
		}
		TextView textView = (TextView) dialogView.findViewById(R.id.tvTitle);
		bxz.a(textView, "tvTitle");
		textView.setText((CharSequence) getTitle());
		EditText editText = (EditText) dialogView.findViewById(R.id.etPhoneNumber);
		EditText editText2 = (EditText) dialogView.findViewById(R.id.etPhoneNumber);
		bxz.a(editText2, "etPhoneNumber");
		final List separatorPositions = CollectionsKt.listOf(new Integer[]{Integer.valueOf(4), Integer.valueOf(8)});
		editText.addTextChangedListener((TextWatcher) new SeparatorFormatTextWatcher(editText2, "-", separatorPositions));
		((TextView) dialogView.findViewById(R.id.tvOK)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				EditText editText = (EditText) dialogView.findViewById(R.id.etPhoneNumber);
				bxz.a(editText, "etPhoneNumber");
				String phoneNumber = StringsKt.replace(editText.getText().toString(), "-", "", false);
				PhoneNumberEntryListener listener = PhoneNumberDialog.getListener(PhoneNumberDialog.this);
				if (listener != null) {
					listener.onPhoneNumberEntered(phoneNumber);
				}
				PhoneNumberDialog.this.dismiss();
			}
		});
		((TextView) dialogView.findViewById(R.id.tvCancel)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				PhoneNumberDialog.this.dismiss();
			}
		});
		Context context = getContext();
		if (context == null) {
			bxz.a();
		}
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		View view2 = this.dialogView;
		if (view2 == null) {
			bxz.b("dialogView");
		}
		alertDialog.setView(view2);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setCancelable(false);
		bxz.a(alertDialog, "AlertDialog.Builder(cont\u2026ncelable(false)\n        }");
		return (Dialog) alertDialog;
	}

	private final String getTitle() {
		Lazy lazy = this.titleLazy;
		KProperty property = delegates[0];
		return (String) lazy.getValue();
	}

	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	@Metadata(mv = {1, 1, 11}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006", d2 = {"Lwhiz/android/dpuplus/presentation/payment/PhoneNumberEntryDialog$PhoneNumberEntryDialogListener;", "", "onPhoneNumberEntered", "", "phoneNumber", "", "app_release"})
	public static interface PhoneNumberEntryListener {
		public void onPhoneNumberEntered(String string);
	}

	@Metadata(mv = {1, 1, 11}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", d2 = {"Lwhiz/android/dpuplus/presentation/payment/PhoneNumberEntryDialog$Companion;", "", "()V", "newInstance", "Lwhiz/android/dpuplus/presentation/payment/PhoneNumberEntryDialog;", "title", "", "app_release"})
	public static final class DialogFactory {
		public final PhoneNumberDialog newInstance(String title) {
			bxz.b(title, "title");
			PhoneNumberDialog phoneNumberDialog = new PhoneNumberDialog();
			Bundle bundle = new Bundle();
			bundle.putString("title", title);
			phoneNumberDialog.setArguments(bundle);
			return phoneNumberDialog;
		}

		private DialogFactory() {
		}

		public DialogFactory(DefaultConstructorMarker marker) {
			this();
		}
	}
}
