package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.SingleOnSubscribe;

/**
 * Stands for io.reactivex.Single under its own name: create as in the library, and the shrunk
 * b/a of bqi keeping this type.
 */
public class Single<T> extends bqi<T> {
    protected Single(io.reactivex.Single<T> source) {
        super(source);
    }

    public static <T> Single<T> create(SingleOnSubscribe<T> source) {
        return new Single<>(io.reactivex.Single.create(source));
    }

    @Override
    public Single<T> b(Scheduler scheduler) {
        return new Single<>(subscribeOn(scheduler));
    }

    @Override
    public Single<T> a(Scheduler scheduler) {
        return new Single<>(observeOn(scheduler));
    }
}
