// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId: the token service needs the product's own
// Firebase project and Play services, not reachable here. Hands out one random token per process, delivered to
// listeners on the main thread as Play services' Task does.
package com.google.firebase.iid;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Hands out the instance id token.
 */
public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    /**
     * A new token each process; Firebase keeps one token across runs until it is deleted.
     */
    private static final InstanceIdResult RESULT = new InstanceIdResult(UUID.randomUUID().toString());

    /**
     * Receives the result of a finished task.
     */
    public interface OnSuccessListener<T> {
        /** Called with the result. */
        void onSuccess(T result);
    }

    /**
     * A finished task holding the token.
     */
    public static final class Task<T> {
        private final T mResult;

        Task(T result) {
            mResult = result;
        }

        /**
         * Posts the result to the listener on the main thread.
         */
        public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(mResult));
            return this;
        }
    }

    /**
     * Returns the single instance.
     */
    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a task holding this process's token.
     */
    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(RESULT);
    }
}
