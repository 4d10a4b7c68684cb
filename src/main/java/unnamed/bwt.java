package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stands for kotlin.jvm.functions.Function0: a() = invoke().
 */
public interface bwt<R> extends Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
