package unnamed;

import android.arch.lifecycle.MutableLiveData;

/**
 * A schedule screen's state: whether a load is running, and the latest answer of the repository.
 */
public final class ClassScheduleState {

    private final MutableLiveData<Boolean> loading;

    private final MutableLiveData<DataWrapper<?>> data;

    public ClassScheduleState(MutableLiveData<Boolean> loading, MutableLiveData<DataWrapper<?>> data) {
        this.loading = loading;
        this.data = data;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final MutableLiveData<DataWrapper<?>> getData() {
        return data;
    }
}
