/*
 * Exposes the registration API and returns a new RegistrationResultLiveData for each
 * getRegistrationResult call. Constructing that object immediately starts the remote request, so
 * each call results in its own network round trip.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import whiz.android.dpuplus.data.entity.RegistrationResult;

public final class RegistrationRepositoryImpl implements RegistrationRepository {

    private final Context context;
    private final RegistrationApi remoteSource;

    public RegistrationRepositoryImpl(Context context, RegistrationApi remoteSource) {
        this.context = context;
        this.remoteSource = remoteSource;
    }

    public final RegistrationApi getRemoteSource() {
        return remoteSource;
    }

    @Override
    public LiveData<DataWrapper<RegistrationResult>> getRegistrationResult() {
        return (LiveData) new RegistrationResultLiveData(this);
    }
}
