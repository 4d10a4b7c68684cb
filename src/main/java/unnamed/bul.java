package unnamed;

import kotlin.Unit;

/**
 * Stands for kotlin.Unit: a = Unit.INSTANCE.
 */
public final class bul {
    public static final Unit a = Unit.INSTANCE;
}
