package uk.co.welsarex;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.HandlerThread;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNsdManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The other devices' part of NSD: the local network. Robolectric's NsdManager records listeners but finds
 * nothing, so here a service registered in the same run is found by discoverServices and resolved to the
 * loopback address and its port, as another device on the network would see it. Callbacks come on the
 * manager's own looper thread, as on the platform.
 */
@Implements(NsdManager.class)
public class ShadowNsdNetwork extends ShadowNsdManager {
    private static final Map<NsdManager.RegistrationListener, NsdServiceInfo> SERVICES = new ConcurrentHashMap<>();
    private static final AtomicInteger PENDING = new AtomicInteger();
    private static Handler sHandler;

    /** Forgets the services of earlier runs. */
    public static void clear() {
        SERVICES.clear();
    }

    /** Whether every callback handed to the network so far has run. */
    public static boolean idle() {
        return PENDING.get() == 0;
    }

    private static synchronized void post(Runnable callback) {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread("NsdManager");
            thread.start();
            sHandler = new Handler(thread.getLooper());
        }
        PENDING.incrementAndGet();
        sHandler.post(() -> {
            try {
                callback.run();
            } finally {
                PENDING.decrementAndGet();
            }
        });
    }

    @Implementation
    @Override
    protected void registerService(NsdServiceInfo info, int protocol, NsdManager.RegistrationListener listener) {
        SERVICES.put(listener, info);
        post(() -> listener.onServiceRegistered(info));
    }

    @Implementation
    @Override
    protected void unregisterService(NsdManager.RegistrationListener listener) {
        NsdServiceInfo info = SERVICES.remove(listener);
        if (info != null) post(() -> listener.onServiceUnregistered(info));
    }

    @Implementation
    @Override
    protected void discoverServices(String type, int protocol, NsdManager.DiscoveryListener listener) {
        post(() -> {
            listener.onDiscoveryStarted(type);
            // Only services registered before this runs are found; the platform keeps reporting
            // ones that appear later, and lost ones, until discovery stops.
            for (NsdServiceInfo service : SERVICES.values()) {
                if (!type.equals(service.getServiceType())) continue;
                NsdServiceInfo found = new NsdServiceInfo();
                found.setServiceName(service.getServiceName());
                found.setServiceType(type);
                listener.onServiceFound(found);
            }
        });
    }

    @Implementation
    @Override
    protected void stopServiceDiscovery(NsdManager.DiscoveryListener listener) {
        // Passes an empty type, where the platform passes the type discovery was started with.
        post(() -> listener.onDiscoveryStopped(""));
    }

    @Implementation
    @Override
    protected void resolveService(NsdServiceInfo info, NsdManager.ResolveListener listener) {
        post(() -> {
            for (NsdServiceInfo service : SERVICES.values()) {
                if (!service.getServiceName().equals(info.getServiceName())) continue;
                NsdServiceInfo resolved = new NsdServiceInfo();
                resolved.setServiceName(service.getServiceName());
                resolved.setServiceType(service.getServiceType());
                resolved.setPort(service.getPort());
                try {
                    resolved.setHost(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}));
                } catch (UnknownHostException e) {
                    throw new IllegalStateException(e);
                }
                listener.onServiceResolved(resolved);
                return;
            }
            listener.onResolveFailed(info, NsdManager.FAILURE_INTERNAL_ERROR);
        });
    }
}
