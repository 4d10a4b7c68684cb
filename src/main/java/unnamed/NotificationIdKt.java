package unnamed;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, d1 = {"\0\u000e\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\u001a\u000e\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u00a8\u0006\u0004"}, d2 = {"getNotificationId", "", "context", "Landroid/content/Context;", "app_release"})
public final class NotificationIdKt {
    public static final int getNotificationId(android.content.Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        android.content.SharedPreferences $receiver = context.getSharedPreferences("notification", 0);
        int notificationId = $receiver.getInt("notificationID", 0);
        $receiver.edit().putInt("notificationID", (notificationId + 1) % Integer.MAX_VALUE).apply();
        return notificationId;
    }
}
