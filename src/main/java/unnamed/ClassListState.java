package unnamed;

import android.arch.lifecycle.MutableLiveData;

/**
 * The class list screen's state: whether a load is running.
 */
public final class ClassListState {

    private final MutableLiveData<Boolean> loading;

    public ClassListState(MutableLiveData<Boolean> loading) {
        this.loading = loading;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
