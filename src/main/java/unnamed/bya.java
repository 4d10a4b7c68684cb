package unnamed;

/**
 * Stands for kotlin.jvm.internal.Lambda: the base of the code's function objects, built with
 * their arity.
 */
public abstract class bya extends kotlin.jvm.internal.Lambda {
    protected bya(int arity) {
        super(arity);
    }
}
