package unnamed;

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

@bua(a = {1, 1, 11}, b = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00152\u00020\u0001:\u0002\u0015\u0016B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\r\u001a\u00020\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0016J\u0012\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\u0007\u001a\u00020\b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000b\u0010\f\u001a\u0004\b\t\u0010\n\u00a8\u0006\u0017", c = {"Lwhiz/android/dpuplus/presentation/payment/PhoneNumberEntryDialog;", "Landroid/support/v4/app/DialogFragment;", "()V", "dialogView", "Landroid/view/View;", "listener", "Lwhiz/android/dpuplus/presentation/payment/PhoneNumberEntryDialog$PhoneNumberEntryDialogListener;", "title", "", "getTitle", "()Ljava/lang/String;", "title$delegate", "Lkotlin/Lazy;", "onAttach", "", "context", "Landroid/content/Context;", "onCreateDialog", "Landroid/app/Dialog;", "savedInstanceState", "Landroid/os/Bundle;", "Companion", "PhoneNumberEntryDialogListener", "app_release"})
public final class PhoneNumberDialog extends gb {
	private final btu titleLazy;
	private PhoneNumberEntryListener listener;
	private View dialogView;
	private HashMap viewCache;

	static final bzp[] delegates = {(bzp) byl.a(new byj(byl.a(PhoneNumberDialog.class), "title", "getTitle()Ljava/lang/String;"))};

	final public static DialogFactory FACTORY = new DialogFactory(null);

	public static final PhoneNumberEntryListener getListener(PhoneNumberDialog dialog) {
		return dialog.listener;
	}

	public PhoneNumberDialog() {
		@bua(a = {1, 1, 11}, b = "\0\b\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", c = {"<anonymous>", "", "invoke"})
		final class TitleLazyInit extends bya implements bwt {
			@Override
			public Object a() {
				return readTitle();
			}

			public final String readTitle() {
				Bundle bundle = PhoneNumberDialog.this.m();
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
		this.titleLazy = btv.a((bwt) new TitleLazyInit());
	}

	@Override
	public void a(Context context) {
		super.a(context);
		this.listener = (PhoneNumberEntryListener) (!(context instanceof PhoneNumberEntryListener) ? null : context);
	}

	@Override
	public Dialog c(Bundle bundle) {
		View view = LayoutInflater.from(o()).inflate(whiz.android.dpuplus.prd.R.layout.dialog_phone_number_entry, null, false);
		bxz.a(view, "LayoutInflater.from(cont\u2026umber_entry, null, false)");
		this.dialogView = view;
		final View dialogView = this.dialogView;
		if (dialogView == null) {
			bxz.b("dialogView");
		}
		TextView textView = (TextView) dialogView.findViewById(AppR.id.tvTitle);
		bxz.a(textView, "tvTitle");
		textView.setText((CharSequence) getTitle());
		EditText editText = (EditText) dialogView.findViewById(AppR.id.etPhoneNumber);
		EditText editText2 = (EditText) dialogView.findViewById(AppR.id.etPhoneNumber);
		bxz.a(editText2, "etPhoneNumber");
		final List separatorPositions = buy.b(new Integer[]{Integer.valueOf(4), Integer.valueOf(8)});
		editText.addTextChangedListener((TextWatcher) new SeparatorFormatTextWatcher(editText2, "-", separatorPositions));
		((TextView) dialogView.findViewById(AppR.id.tvOK)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				EditText editText = (EditText) dialogView.findViewById(AppR.id.etPhoneNumber);
				bxz.a(editText, "etPhoneNumber");
				String phoneNumber = dax.a(editText.getText().toString(), "-", "", false, 4, null);
				PhoneNumberEntryListener listener = PhoneNumberDialog.getListener(PhoneNumberDialog.this);
				if (listener != null) {
					listener.onPhoneNumberEntered(phoneNumber);
				}
				PhoneNumberDialog.this.f();
			}
		});
		((TextView) dialogView.findViewById(AppR.id.tvCancel)).setOnClickListener((View.OnClickListener) new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				PhoneNumberDialog.this.f();
			}
		});
		Context context = o();
		if (context == null) {
			bxz.a();
		}
		lt alertDialog = new lt.a(context).b();
		View view2 = this.dialogView;
		if (view2 == null) {
			bxz.b("dialogView");
		}
		alertDialog.a(view2);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setCancelable(false);
		bxz.a(alertDialog, "AlertDialog.Builder(cont\u2026ncelable(false)\n        }");
		return (Dialog) alertDialog;
	}

	private final String getTitle() {
		btu lazy = this.titleLazy;
		bzp property = delegates[0];
		return (String) lazy.a();
	}

	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}

	@Override
	public void k() {
		super.k();
		clearViewCache();
	}

	@bua(a = {1, 1, 11}, b = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006", c = {"Lwhiz/android/dpuplus/presentation/payment/PhoneNumberEntryDialog$PhoneNumberEntryDialogListener;", "", "onPhoneNumberEntered", "", "phoneNumber", "", "app_release"})
	public static interface PhoneNumberEntryListener {
		public void onPhoneNumberEntered(String string);
	}

	@bua(a = {1, 1, 11}, b = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u0007", c = {"Lwhiz/android/dpuplus/presentation/payment/PhoneNumberEntryDialog$Companion;", "", "()V", "newInstance", "Lwhiz/android/dpuplus/presentation/payment/PhoneNumberEntryDialog;", "title", "", "app_release"})
	public static final class DialogFactory {
		public final PhoneNumberDialog newInstance(String title) {
			bxz.b(title, "title");
			PhoneNumberDialog phoneNumberDialog = new PhoneNumberDialog();
			Bundle bundle = new Bundle();
			bundle.putString("title", title);
			phoneNumberDialog.g(bundle);
			return phoneNumberDialog;
		}

		private DialogFactory() {
		}

		public DialogFactory(bxw marker) {
			this();
		}
	}
}
