/*
 * Adapts LoginApi calls for the login screens. login and requestAccessToken become
 * RepositoryLiveData with no cached value and no save step. logout goes through
 * RepositoryLiveData.send, and refreshToken hands back the raw Single.
 */
package unnamed;

import io.reactivex.Single;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.net.Uri;

public final class LoginRepositoryImpl implements LoginRepository {

    private final Context context;
    private final LoginApi remoteSource;

    public LoginRepositoryImpl(Context context, LoginApi remoteSource) {
        this.context = context;
        this.remoteSource = remoteSource;
    }

    @Override
    public LiveData<DataWrapper<AuthenticationInformation>> login(String studentCode, String deviceId, String operator) {
        // The lambda defers remoteSource.login until RepositoryLiveData calls it; the answer is
        // parsed as AuthenticationInformation.
        return new RepositoryLiveData<>(null, true, () -> remoteSource.login(studentCode, deviceId, operator), RepositoryLiveData.of(AuthenticationInformation.class), null);
    }

    @Override
    public LiveData<DataWrapper<IdToken>> requestAccessToken(String clientId, String clientSecret, String resource, String redirectUrl, String url) {
        // The sign-in redirect carries the authorization code as its "code" parameter.
        String code = Uri.parse(url).getQueryParameter("code");
        // A redirect URL without a code parameter sends an empty code; for example,
        // ...?code=abc&state=x sends abc.
        return new RepositoryLiveData<>(null, true, () -> remoteSource.requestAccessToken(clientId, clientSecret, resource, redirectUrl, code != null ? code : ""), RepositoryLiveData.of(IdToken.class), null);
    }

    @Override
    public Single<ApiResponse> refreshToken(String userId, String deviceId, String refreshToken) {
        // Not wrapped, so nothing is sent until the caller subscribes.
        return remoteSource.refreshToken(userId, deviceId, refreshToken);
    }

    @Override
    public LiveData<DataWrapper<String>> logout(String studentCode, String deviceId) {
        return RepositoryLiveData.send(() -> remoteSource.logout(studentCode, deviceId));
    }
}
