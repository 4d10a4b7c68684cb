package unnamed;

import java.util.List;

/**
 * The tokens the login and refresh-token endpoints return; the access token goes in the
 * Authorization header of every request. A login whose account holds several student codes
 * answers those codes instead, to choose one and log in with it.
 */
public final class AuthenticationInformation {

    private String accessToken;

    private String refreshToken;

    private List<String> studentCodes;

    public final String getAccessToken() {
        return accessToken;
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    public final List<String> getStudentCodes() {
        return studentCodes;
    }
}
