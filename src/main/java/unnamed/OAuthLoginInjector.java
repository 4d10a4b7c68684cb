/*
 * Each setter assigns one OAuthLoginViewModel field with no check, so any call order works and a
 * null value is stored as given.
 */
package unnamed;

import whiz.android.dpuplus.presentation.login.OAuthLoginViewModel;

/**
 * Static setters that write each repository straight into an OAuthLoginViewModel field.
 */
public final class OAuthLoginInjector {
	/**
	 * Despite its name, this fills the loginRepository field.
	 */
	public static void setAuthRepository(OAuthLoginViewModel receiver, LoginRepository value) {
		receiver.loginRepository = value;
	}

	public static void setNotificationRepository(OAuthLoginViewModel receiver, NotificationRepository value) {
		receiver.notificationRepository = value;
	}

	public static void setProfileRepository(OAuthLoginViewModel receiver, ProfileRepository value) {
		receiver.profileRepository = value;
	}

	public static void setAppSettingRepository(OAuthLoginViewModel receiver, AppSettingRepository value) {
		receiver.appSettingRepository = value;
	}

	public static void setUserSettingRepository(OAuthLoginViewModel receiver, UserSettingRepository value) {
		receiver.userSettingRepository = value;
	}
}
