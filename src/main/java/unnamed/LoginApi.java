package unnamed;

public interface LoginApi {

    /**
     * App login of one student code on this device; answers the authentication information.
     */
    bqi<ApiResponse> login(String studentCode, String deviceId, String operator);

    /**
     * Trades the sign-in redirect's code for the sign-in service's tokens (with the id token).
     */
    bqi<ApiResponse> requestAccessToken(String clientId, String clientSecret, String resource, String redirectUrl, String code);

    bqi<ApiResponse> refreshToken(String userId, String deviceId, String refreshToken);

    bqi<ApiResponse> logout(String studentCode, String deviceId);
}
