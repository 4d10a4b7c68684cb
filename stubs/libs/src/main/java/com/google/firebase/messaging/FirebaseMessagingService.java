// Stand-in for Firebase's FirebaseMessagingService (com.google.firebase.messaging, not served by Maven
// Central), written from the app's callers: a plain Service whose hooks subclasses override. Nothing
// delivers tokens or messages to it but the app itself and tests.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
