package unnamed;

import io.reactivex.SingleEmitter;

/**
 * Stands for io.reactivex.SingleEmitter: a(value) = onSuccess(value).
 */
public final class bqj<T> {
    private final SingleEmitter<T> emitter;

    bqj(SingleEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void a(T value) {
        emitter.onSuccess(value);
    }
}
