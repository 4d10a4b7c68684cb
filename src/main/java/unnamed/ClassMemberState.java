package unnamed;

import android.arch.lifecycle.MutableLiveData;

/**
 * The class member screen's state: whether a load is running.
 */
public final class ClassMemberState {

    private final MutableLiveData<Boolean> loading;

    public ClassMemberState(MutableLiveData<Boolean> loading) {
        this.loading = loading;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
