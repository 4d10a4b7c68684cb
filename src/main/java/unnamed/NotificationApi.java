package unnamed;

public interface NotificationApi {

    bqi<ApiResponse> register(String deviceID, String token);

    bqi<ApiResponse> unregister(String deviceID, String token);
}
