package unnamed;

import io.reactivex.Single;

public interface LoginApi {

    /**
     * App login of one student code on this device; answers the authentication information.
     */
    Single<ApiResponse> login(String studentCode, String deviceId, String operator);

    /**
     * Trades the sign-in redirect's code for the sign-in service's tokens (with the id token).
     */
    Single<ApiResponse> requestAccessToken(String clientId, String clientSecret, String resource, String redirectUrl, String code);

    Single<ApiResponse> refreshToken(String userId, String deviceId, String refreshToken);

    Single<ApiResponse> logout(String studentCode, String deviceId);
}
