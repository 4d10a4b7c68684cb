/*
 * Keeps at most one current and one pending record under a single lock, each record holding a weak
 * reference to its Callback. Timeouts are posted as main-looper messages that carry the record as
 * their obj, so removeCallbacksAndMessages(record) cancels only that record's timer. When a timer
 * fires, handleTimeout dismisses the record with event 2. removeCallback then clears current and
 * promotes pending by calling its onShown.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Tracks the current and the pending callback and dismisses them when their timeout runs out.
 */
public class SnackbarManager {
    static final int MSG_TIMEOUT = 0;

    private static final int LONG_DURATION_MS = 2750;
    private static final int SHORT_DURATION_MS = 1500;

    /**
     * Guards current, pending and the paused flags; every public method except getInstance takes
     * it.
     */
    private final Object lock;
    private final Handler handler;

    private static SnackbarManager sSnackbarManager;

    public static SnackbarManager getInstance() {
        if (sSnackbarManager == null) {
            sSnackbarManager = new SnackbarManager();
        }
        return sSnackbarManager;
    }

    private SnackbarManager() {
        lock = new Object();
        // Bound to the main looper, so timeouts are handled on the main thread; any message other
        // than MSG_TIMEOUT returns false and is left unhandled.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case MSG_TIMEOUT:
                        handleTimeout((Record) message.obj);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public interface Callback {
        void onShown();

        void onDismissed(int event);
    }

    static class Record {
        /**
         * Weak, so a record never keeps its callback alive; once cleared, matches is false and
         * dismissRecord does nothing.
         */
        WeakReference<Callback> callback;
        int duration;
        boolean paused;

        /**
         * Compares by identity; a null argument never matches.
         */
        boolean matches(Callback callback) {
            return callback != null && this.callback.get() == callback;
        }
    }

    private Record current;
    private Record pending;

    /**
     * When a callback is both current and pending, only the current record is dismissed.
     */
    public void dismiss(Callback callback, int event) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                dismissRecord(current, event);
            } else if (isNext(callback)) {
                dismissRecord(pending, event);
            }
        }
    }

    public void removeCallback(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                current = null;
                if (pending != null) {
                    showNext();
                }
            }
        }
    }

    private void showNext() {
        if (pending != null) {
            current = pending;
            pending = null;

            // If the promoted callback was already collected, current is left empty and nothing is
            // shown.
            final Callback callback = current.callback.get();
            if (callback != null) {
                callback.onShown();
            } else {
                current = null;
            }
        }
    }

    /**
     * Cancels the record's queued timeout before notifying, so it cannot fire later; current and
     * pending are not cleared here.
     */
    private boolean dismissRecord(Record record, int event) {
        final Callback callback = record.callback.get();
        if (callback != null) {
            handler.removeCallbacksAndMessages(record);
            callback.onDismissed(event);
            return true;
        } else {
            return false;
        }
    }

    public void restartTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(current);
            }
        }
    }

    public void pauseTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback) && !current.paused) {
                current.paused = true;
                handler.removeCallbacksAndMessages(current);
            }
        }
    }

    public void resumeTimeout(Callback callback) {
        synchronized (lock) {
            // Resuming starts a full new timer, not the time that was left when the record was
            // paused.
            if (isCurrent(callback) && current.paused) {
                current.paused = false;
                scheduleTimeout(current);
            }
        }
    }

    public boolean isCurrentOrNext(Callback callback) {
        synchronized (lock) {
            return isCurrent(callback) || isNext(callback);
        }
    }

    private boolean isCurrent(Callback callback) {
        return current != null && current.matches(callback);
    }

    private boolean isNext(Callback callback) {
        return pending != null && pending.matches(callback);
    }

    private void scheduleTimeout(Record r) {
        // Positive durations are used as milliseconds and -1 maps to 1500 ms; any other value,
        // such as 0, gets 2750 ms.
        if (r.duration == -2) {
            // A duration of -2 never times out
            return;
        }
        int durationMs = LONG_DURATION_MS;
        if (r.duration > 0) {
            durationMs = r.duration;
        } else if (r.duration == -1) {
            durationMs = SHORT_DURATION_MS;
        }
        // Dropping an earlier message for this record keeps at most one timer per record.
        handler.removeCallbacksAndMessages(r);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, r), durationMs);
    }

    void handleTimeout(Record record) {
        synchronized (lock) {
            // A message whose record is no longer current or pending is ignored.
            if (current == record || pending == record) {
                dismissRecord(record, 2);
            }
        }
    }
}
