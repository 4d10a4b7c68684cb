package unnamed;

import whiz.android.dpuplus.presentation.app_setting.AppSettingViewModel;

/**
 * Static setters that write each repository straight into an AppSettingViewModel field.
 */
public final class AppSettingInjector {
	public static void setUserSettingRepository(AppSettingViewModel receiver, UserSettingRepository value) {
		receiver.userSettingRepository = value;
	}

	public static void setNotificationRepository(AppSettingViewModel receiver, NotificationRepository value) {
		receiver.notificationRepository = value;
	}
}
