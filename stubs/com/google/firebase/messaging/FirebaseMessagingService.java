// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService: Cloud Messaging is not
// reachable here. A plain Service; a start intent's string extras are delivered as a RemoteMessage's data.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class of the app's push message service.
 */
public class FirebaseMessagingService extends Service {

    /**
     * Delivers the intent's string extras as one message, then stops.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            Map<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof String) {
                    data.put(key, extras.getString(key));
                }
            }
            // Runs onMessageReceived on the main thread; Firebase calls it on a background thread.
            onMessageReceived(new RemoteMessage(data, System.currentTimeMillis()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called for each message received.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /**
     * Called when the token changes.
     */
    public void onNewToken(String token) {
    }
}
