package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Stands for io.reactivex.android.schedulers.AndroidSchedulers: a() = mainThread().
 */
public final class bqo {
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
