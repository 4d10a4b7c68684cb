/*
 * Registers or unregisters a device's push token through the backend.
 */
package unnamed;

import io.reactivex.Single;

public interface NotificationApi {

    Single<ApiResponse> register(String deviceID, String token);

    Single<ApiResponse> unregister(String deviceID, String token);
}
