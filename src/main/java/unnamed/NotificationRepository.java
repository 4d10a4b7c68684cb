/*
 * LiveData forms of registering and unregistering a device's push token, answering a string.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

public interface NotificationRepository {

    LiveData<DataWrapper<String>> register(String deviceID, String token);

    LiveData<DataWrapper<String>> unregister(String deviceID, String token);
}
