package uk.co.welsarex;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * The host's part of Retrofit: on Android, Retrofit hands its callbacks to the main thread; on this JVM it
 * would call them on OkHttp's threads. This gives Retrofit the main-thread executor it has on a device.
 */
@Implements(className = "retrofit2.Platform")
public class ShadowRetrofitPlatform {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
