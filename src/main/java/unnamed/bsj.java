package unnamed;

import io.reactivex.Scheduler;

/**
 * Stands for io.reactivex.schedulers.Schedulers: a() = io().
 */
public class bsj {
    public static Scheduler a() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}
