package uk.co.welsarex;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The host's part of JobIntentService: Robolectric's job scheduler keeps jobs but never runs them, so this
 * creates the app's service and hands each enqueued intent to its onHandleWork on a background thread, one
 * at a time per service, as the platform does.
 */
@Implements(JobIntentService.class)
public class ShadowJobIntentService {
    private static final Map<String, ExecutorService> QUEUES = new HashMap<>();
    private static final List<Future<?>> WORK = new ArrayList<>();

    @Implementation
    protected static void enqueueWork(Context context, ComponentName component, int jobId, Intent work) {
        try {
            Class<? extends JobIntentService> type = Class.forName(component.getClassName()).asSubclass(JobIntentService.class);
            // jobId is ignored, and each intent gets its own never-destroyed service; the platform
            // reuses one running instance for queued work.
            JobIntentService service = Robolectric.buildService(type).create().get();
            Method onHandleWork = type.getDeclaredMethod("onHandleWork", Intent.class);
            onHandleWork.setAccessible(true);
            synchronized (WORK) {
                WORK.add(QUEUES.computeIfAbsent(component.getClassName(), k -> Executors.newSingleThreadExecutor())
                        .submit(() -> {
                            onHandleWork.invoke(service, work);
                            return null;
                        }));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True while some enqueued work has not finished. */
    public static boolean busy() {
        synchronized (WORK) {
            WORK.removeIf(Future::isDone);
            return !WORK.isEmpty();
        }
    }
}
