package unnamed;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Stands for io.reactivex.SingleOnSubscribe: a(emitter) = subscribe(emitter).
 */
public interface bql<T> extends SingleOnSubscribe<T> {
    void a(bqj<T> emitter);

    @Override
    default void subscribe(SingleEmitter<T> emitter) {
        a(new bqj<>(emitter));
    }
}
