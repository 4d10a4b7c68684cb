package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\t\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "id", "", "invoke"})
final class NoOpLongFunction extends Lambda implements Function1 {
    public static final NoOpLongFunction instance;

    @Override
    public Object invoke(Object obj) {
        handleId(((java.lang.Number) obj).longValue());
        return Unit.INSTANCE;
    }

    NoOpLongFunction() {
        super(1);
    }

    public final void handleId(long id) {
    }

    static {
        NoOpLongFunction noOpLongFunction = new NoOpLongFunction();
        instance = noOpLongFunction;
    }
}
