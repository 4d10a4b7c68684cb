package unnamed;

/**
 * Stands for kotlin.jvm.internal.Intrinsics under its own name; the shrunk members a and b come
 * from bxz.
 */
public class Intrinsics extends bxz {
}
