/*
 * Holds the user's app settings and can be written to and read from a Parcel. The no-argument
 * constructor gives English, every switch off and no access code. The mask constructor applies
 * those same defaults argument by argument. writeToParcel and CREATOR must handle the six fields
 * in the same order, or a parceled setting comes back with values in the wrong fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The app settings of the user: the language ("en", "th", "zh") and the access code, stored
 * Base64-encoded, that locks the app.
 */
public final class UserSetting implements Parcelable {

    private String language;

    private boolean notificationEnabled;

    private String passCode;

    private boolean passCodeEnabled;

    private boolean fingerprintEnabled;

    private boolean announcementEnabled;

    public UserSetting() {
        this("en", false, null, false, false, false);
    }

    /**
     * This constructor is private, so outside callers go through the no-argument or mask form, and
     * createFromParcel uses it from inside the class.
     */
    private UserSetting(String language, boolean notificationEnabled, String passCode,
                        boolean passCodeEnabled, boolean fingerprintEnabled,
                        boolean announcementEnabled) {
        this.language = language;
        this.notificationEnabled = notificationEnabled;
        this.passCode = passCode;
        this.passCodeEnabled = passCodeEnabled;
        this.fingerprintEnabled = fingerprintEnabled;
        this.announcementEnabled = announcementEnabled;
    }

    /**
     * Kotlin default-argument form: bit i of mask set means argument i takes its default ("en",
     * then false or null).
     */
    public UserSetting(String language, boolean notificationEnabled, String passCode,
                       boolean passCodeEnabled, boolean fingerprintEnabled,
                       boolean announcementEnabled, int mask, DefaultConstructorMarker marker) {
        // A set bit forces the default: "en", null, or false through the (mask & n) == 0 && value
        // form. For example, mask 5 (bits 1 and 4) gives "en" and a null passCode whatever was
        // passed, while the other four arguments pass through unchanged.
        this((mask & 1) != 0 ? "en" : language,
                (mask & 2) == 0 && notificationEnabled,
                (mask & 4) != 0 ? null : passCode,
                (mask & 8) == 0 && passCodeEnabled,
                (mask & 16) == 0 && fingerprintEnabled,
                (mask & 32) == 0 && announcementEnabled);
    }

    public final String getLanguage() {
        return language;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final boolean getNotificationEnabled() {
        return notificationEnabled;
    }

    public final void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public final String getPassCode() {
        return passCode;
    }

    public final void setPassCode(String passCode) {
        this.passCode = passCode;
    }

    public final boolean getPassCodeEnabled() {
        return passCodeEnabled;
    }

    public final void setPassCodeEnabled(boolean passCodeEnabled) {
        this.passCodeEnabled = passCodeEnabled;
    }

    @Override
    public int describeContents() {
        // Returning 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(language);
        // Booleans go out as the ints 1 or 0, because createFromParcel turns them back into
        // booleans with != 0.
        dest.writeInt(notificationEnabled ? 1 : 0);
        dest.writeString(passCode);
        dest.writeInt(passCodeEnabled ? 1 : 0);
        dest.writeInt(fingerprintEnabled ? 1 : 0);
        dest.writeInt(announcementEnabled ? 1 : 0);
    }

    public static final Creator<UserSetting> CREATOR = new Creator<UserSetting>() {
        @Override
        public UserSetting createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the reads follow the write order: string,
            // int, string, int, int, int.
            return new UserSetting(source.readString(), source.readInt() != 0, source.readString(),
                    source.readInt() != 0, source.readInt() != 0, source.readInt() != 0);
        }

        @Override
        public UserSetting[] newArray(int size) {
            return new UserSetting[size];
        }
    };
}
