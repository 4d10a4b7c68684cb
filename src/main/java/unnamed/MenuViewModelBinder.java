/*
 * Static setters that inject the notification, menu and profile repositories into a MenuViewModel
 * by writing its fields directly, replacing any earlier value.
 */
package unnamed;

import whiz.android.dpuplus.presentation.menu.MenuViewModel;

public final class MenuViewModelBinder {
	public static void setPrimary(MenuViewModel receiver, NotificationRepository value) {
		receiver.notificationRepository = value;
	}

	public static void setSecondary(MenuViewModel receiver, MenuRepository value) {
		receiver.menuRepository = value;
	}

	public static void setTertiary(MenuViewModel receiver, ProfileRepository value) {
		receiver.profileRepository = value;
	}
}
