// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService. Firebase's servers can't be
// had, so a message comes as the Intent that starts the service: EXTRA_FROM, EXTRA_TITLE and EXTRA_BODY for
// the notification, every other String extra as the data payload; ACTION_NEW_TOKEN with EXTRA_TOKEN for a
// token refresh.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_TITLE = "gcm.notification.title";
    public static final String EXTRA_BODY = "gcm.notification.body";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN));
        } else if (intent != null) {
            Map<String, String> data = new LinkedHashMap<>();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof String && !key.equals(EXTRA_FROM) && !key.equals(EXTRA_TITLE)
                            && !key.equals(EXTRA_BODY)) {
                        data.put(key, (String) value);
                    }
                }
            }
            String title = intent.getStringExtra(EXTRA_TITLE);
            String body = intent.getStringExtra(EXTRA_BODY);
            RemoteMessage.Notification notification =
                    title == null && body == null ? null : new RemoteMessage.Notification(title, body);
            // This stub calls onMessageReceived on the main thread, inside onStartCommand.
            // Firebase calls it on a background thread, so slow work in an override blocks the UI
            // only in this stub.
            onMessageReceived(new RemoteMessage(intent.getStringExtra(EXTRA_FROM), data, notification));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
