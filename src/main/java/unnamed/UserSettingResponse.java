package unnamed;

import java.util.Date;

/**
 * The user's settings as the server keeps them: the settings (a UserSetting) as one JSON text, and
 * when the user accepted the terms and conditions (null while not accepted).
 */
public final class UserSettingResponse {

    private String userSetting;

    private Date acceptedTerms;

    public final String getUserSetting() {
        return userSetting;
    }

    public final Date getAcceptedTerms() {
        return acceptedTerms;
    }
}
