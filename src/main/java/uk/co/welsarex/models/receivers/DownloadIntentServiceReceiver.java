package uk.co.welsarex.models.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the video download service's progress broadcasts and hands each intent to the book
 * viewer's view model.
 */
public class DownloadIntentServiceReceiver extends BroadcastReceiver {
    private static final String TAG = "DownloadIntentServiceReceiver";

    /**
     * Told of every broadcast the receiver gets.
     */
    public interface VideoReceiverListener {
        void onReceiveIntent(Intent intent);
    }

    private final VideoReceiverListener mListener;

    public DownloadIntentServiceReceiver(VideoReceiverListener listener) {
        // The listener must not be null, because onReceive calls it for every broadcast without a
        // check.
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs on the thread the receiver was registered with, the main thread by default, so the
        // listener should return quickly.
        mListener.onReceiveIntent(intent);
    }
}
