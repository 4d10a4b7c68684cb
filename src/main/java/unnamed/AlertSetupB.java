package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.Metadata;

import android.content.DialogInterface;

import org.jetbrains.anko.AlertBuilder;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\b\u0012\u0004\u0012\u00020\u00030\u0002H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "Lorg/jetbrains/anko/AlertBuilder;", "Landroid/content/DialogInterface;", "invoke"})
public final class AlertSetupB extends Lambda implements Function1 {
	final public static AlertSetupB INSTANCE = new AlertSetupB();

	@Override
	public Object invoke(Object obj) {
		configure((AlertBuilder) obj);
		return Unit.INSTANCE;
	}

	public final void configure(AlertBuilder<? extends DialogInterface> receiver) {
		bxz.b(receiver, "$receiver");
		receiver.positiveButton(android.R.string.ok, AlertNoOpB.INSTANCE);
	}

	AlertSetupB() {
		super(1);
	}
}
