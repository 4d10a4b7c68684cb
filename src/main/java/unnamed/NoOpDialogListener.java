package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.Metadata;

import android.content.DialogInterface;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "Landroid/content/DialogInterface;", "invoke"})
public final class NoOpDialogListener extends Lambda implements Function1 {
	final public static NoOpDialogListener INSTANCE = new NoOpDialogListener();

	@Override
	public Object invoke(Object obj) {
		onDialogClicked((DialogInterface) obj);
		return Unit.INSTANCE;
	}

	public final void onDialogClicked(DialogInterface it) {
		bxz.b(it, "it");
	}

	NoOpDialogListener() {
		super(1);
	}
}
