/*
 * Sends notification register and unregister requests through the held remote source. Each call
 * returns a new LiveData that starts its request at once and publishes the outcome as a
 * DataWrapper.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.content.Context;

public final class NotificationRepositoryImpl implements NotificationRepository {

    private final Context context;
    private final NotificationApi remoteSource;

    public NotificationRepositoryImpl(Context context, NotificationApi remoteSource) {
        this.context = context;
        this.remoteSource = remoteSource;
    }

    /**
     * The LiveData objects call this to reach the remote source, so calling register twice sends
     * two requests.
     */
    public NotificationApi getRemoteSource() {
        return remoteSource;
    }

    @Override
    public LiveData<DataWrapper<String>> register(String deviceID, String token) {
        return new RegisterLiveData(this, deviceID, token);
    }

    @Override
    public LiveData<DataWrapper<String>> unregister(String deviceID, String token) {
       return new UnregisterLiveData(this, deviceID, token);
    }

}
