package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Stands for io.reactivex.functions.Consumer: a(value) = accept(value).
 */
public interface bre<T> extends Consumer<T> {
    void a(T value);

    @Override
    default void accept(T value) {
        a(value);
    }
}
