// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage: Cloud Messaging is not reachable here.
// Carries a data map and a sent time, so a run can deliver a message to the app's own service.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message: its data payload and the time it was sent.
 */
public final class RemoteMessage {

    private final Map<String, String> mData;
    private final long mSentTime;

    /**
     * Creates a message with the given data, sent at sentTime (ms since the epoch).
     */
    public RemoteMessage(Map<String, String> data, long sentTime) {
        mData = new HashMap<>(data);
        mSentTime = sentTime;
    }

    /** Returns the data payload. */
    public Map<String, String> getData() {
        return mData;
    }

    /** Returns the sent time in ms since the epoch. */
    public long getSentTime() {
        return mSentTime;
    }
}
