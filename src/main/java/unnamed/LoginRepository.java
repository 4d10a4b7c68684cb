package unnamed;

import io.reactivex.Single;

import android.arch.lifecycle.LiveData;

public interface LoginRepository {

    /**
     * App login of one student code. The data is the authentication information; an account with
     * several student codes answers their list (studentCodes) instead of tokens.
     */
    LiveData<DataWrapper<AuthenticationInformation>> login(String studentCode, String deviceId, String operator);

    /**
     * Sends the code of the sign-in redirect URL to the sign-in service's token address.
     */
    LiveData<DataWrapper<IdToken>> requestAccessToken(String clientId, String clientSecret, String resource, String redirectUrl, String url);

    /**
     * Asks for a new access token; the answer's body is the new authentication information.
     */
    Single<ApiResponse> refreshToken(String userId, String deviceId, String refreshToken);

    LiveData<DataWrapper<String>> logout(String studentCode, String deviceId);
}
