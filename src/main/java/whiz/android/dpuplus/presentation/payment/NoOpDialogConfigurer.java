package whiz.android.dpuplus.presentation.payment;

import android.app.ProgressDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata(mv = {1, 1, 11}, d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Landroid/app/ProgressDialog;", "invoke"})
final class NoOpDialogConfigurer extends Lambda implements Function1 {
    public static final NoOpDialogConfigurer INSTANCE = new NoOpDialogConfigurer();

    @Override
    public Object invoke(Object p1) {
        invoke((ProgressDialog) p1);
        return Unit.INSTANCE;
    }

    NoOpDialogConfigurer() {
        super(1);
    }

    public final void invoke(ProgressDialog progressDialog) {
        Intrinsics.checkParameterIsNotNull(progressDialog, "$receiver");
    }
}
