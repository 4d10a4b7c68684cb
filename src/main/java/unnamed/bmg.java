package unnamed;

import dagger.internal.Preconditions;

/**
 * Stands for dagger.internal.Preconditions: a(reference, message) = checkNotNull.
 */
public final class bmg {
    public static <T> T a(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
