/*
 * Connects Firebase Cloud Messaging to the app. onCreate injects the notification repository,
 * which onNewToken uses, so injection must come before any callback. onNewToken always stores the
 * token on the device and sends it to the server only while authentication information is stored.
 * onMessageReceived reads title, body and deepLink from the data payload, makes sure the channel
 * exists, and posts a notification whose tap starts OAuthLoginActivity with the deep link as an
 * extra.
 */
package whiz.android.dpuplus.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import unnamed.ComponentFactoryKt;
import unnamed.NotificationIdKt;
import unnamed.NotificationRepository;
import unnamed.SessionStorageKt;
import whiz.android.dpuplus.prd.R;
import whiz.android.dpuplus.presentation.login.OAuthLoginActivity;

/**
 * Registers each new push token of a signed-in student with the server and shows each push
 * message as a notification that opens the app with the message's deep link.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "general";

    /**
     * Public so the injection component can set it; it is null until onCreate's inject call runs.
     */
    public NotificationRepository notificationRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentFactoryKt.createInjectionComponent(this).inject(this);
    }

    @Override
    public void onNewToken(String token) {
        SessionStorageKt.saveFirebaseToken(this, token);
        // Signed out, the token waits for the sign-in, which registers it.
        if (SessionStorageKt.retrieveAuthenticationInformation(this) != null) {
            notificationRepository.register(SessionStorageKt.retrieveDeviceID(this), token);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. Creating a channel whose id already
        // exists does not add a second one, so this can run on each message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.classes_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // This one value is both the notification id and the PendingIntent request code. Distinct
        // values keep one message's notification and deep link from replacing another's.
        int notificationId = NotificationIdKt.getNotificationId(this);
        Intent intent = new Intent(this, OAuthLoginActivity.class);
        // A data payload without a deepLink key puts a null extra.
        intent.putExtra("deepLink", data.get("deepLink"));
        // FLAG_IMMUTABLE is only passed from Android M on; older versions get no flags.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, intent, flags);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.classes_ic_notification)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("body"))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(notificationId, builder.build());
    }
}
