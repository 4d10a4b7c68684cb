package unnamed;

import whiz.android.dpuplus.notification.MyFirebaseMessagingService;

/**
 * Static setters that write each repository straight into a MyFirebaseMessagingService field.
 */
public final class MessagingServiceInjector {
	public static void setNotificationRepository(MyFirebaseMessagingService receiver, NotificationRepository value) {
		receiver.notificationRepository = value;
	}
}
