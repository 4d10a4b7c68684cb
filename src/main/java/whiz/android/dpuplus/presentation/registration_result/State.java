package whiz.android.dpuplus.presentation.registration_result;

import android.arch.lifecycle.MutableLiveData;

import unnamed.DataWrapper;

/**
 * The registration result screen's state: whether a load is running, and the latest answer of the
 * repository.
 */
public final class State {

    private final MutableLiveData<Boolean> loading;

    private final MutableLiveData<DataWrapper<?>> response;

    public State(MutableLiveData<Boolean> loading, MutableLiveData<DataWrapper<?>> response) {
        this.loading = loading;
        this.response = response;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final MutableLiveData<DataWrapper<?>> getResponse() {
        return response;
    }
}
