package whiz.android.dpuplus.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.SessionStorageKt;
import whiz.android.dpuplus.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aNewTokenIsRegistered() {
        StandIn.server();
        StandIn.signIn("6201000001");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("new-push-token");
        String deviceId = SessionStorageKt.retrieveDeviceID(service);
        JsonObject student = StandIn.student("6201000001");
        StandIn.await(() -> student.has("notificationDevices") && student.getAsJsonObject("notificationDevices").has(deviceId));
        assertEquals("new-push-token", student.getAsJsonObject("notificationDevices").getAsJsonObject(deviceId).get("token").getAsString());
        assertEquals("new-push-token", SessionStorageKt.retrieveFirebaseToken(service));
    }

    @Test
    public void eachMessageIsShownAsItsOwnNumberedNotification() {
        // This test starts no server and no sign-in; it only reads what the notification manager
        // received.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        for (int i = 0; i < 2; i++) {
            Map<String, String> data = new HashMap<>();
            data.put("title", "Grade released " + i);
            data.put("body", "CS201 grade is out");
            data.put("deepLink", "dpuplus://grades");
            service.onMessageReceived(new RemoteMessage(data));
        }
        ShadowNotificationManager manager = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
        // Two messages with the same body must give two notifications, not one that replaces the
        // other, and the loop below expects title i at index i, in arrival order.
        assertEquals(2, manager.size());
        for (int i = 0; i < 2; i++) {
            Notification notification = manager.getNotification(i);
            assertEquals("Grade released " + i, notification.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("CS201 grade is out", notification.extras.getString(Notification.EXTRA_TEXT));
        }
    }
}
