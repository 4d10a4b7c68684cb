package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The sign-in service's token answer, of which the app reads the OpenID id_token: a JWT whose
 * "unique_name" claim is the student code.
 */
public final class IdToken {

    @SerializedName("id_token")
    private String idToken;

    public final String getIdToken() {
        return idToken;
    }
}
