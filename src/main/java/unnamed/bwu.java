package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands for kotlin.jvm.functions.Function1: a(p1) = invoke(p1).
 */
public interface bwu<P1, R> extends Function1<P1, R> {
    R a(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return a(p1);
    }
}
