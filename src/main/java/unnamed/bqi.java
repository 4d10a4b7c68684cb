package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Stands for io.reactivex.Single: static a(source) = create, b(scheduler) = subscribeOn,
 * a(scheduler) = observeOn, a(onSuccess, onError) = subscribe. Hands each on to the wrapped
 * Single.
 */
public class bqi<T> extends Single<T> {
    private final Single<T> source;

    protected bqi(Single<T> source) {
        this.source = source;
    }

    public static <T> bqi<T> a(bql<T> onSubscribe) {
        return new bqi<>(Single.create(onSubscribe));
    }

    public bqi<T> b(Scheduler scheduler) {
        return new bqi<>(source.subscribeOn(scheduler));
    }

    public bqi<T> a(Scheduler scheduler) {
        return new bqi<>(source.observeOn(scheduler));
    }

    public Disposable a(bre<? super T> onSuccess, bre<? super Throwable> onError) {
        return subscribe(onSuccess, onError);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
