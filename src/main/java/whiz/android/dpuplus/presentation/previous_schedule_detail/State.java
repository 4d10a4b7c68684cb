package whiz.android.dpuplus.presentation.previous_schedule_detail;

import android.arch.lifecycle.MutableLiveData;

/**
 * The previous schedule detail screen's state: whether a load is running.
 */
public final class State {

    private final MutableLiveData<Boolean> loading;

    public State(MutableLiveData<Boolean> loading) {
        this.loading = loading;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
