/*
 * Wraps Android's NsdManager to advertise this device as a DNS-SD service of one fixed type and to
 * find and resolve peers of that type. Discovery reports every found or lost service to a
 * ServicesInterface, skips the device's own service name, and queues the rest for resolution.
 * Resolves run one at a time: the head of resolveQueue is resolved with a fresh listener, and each
 * success or failure removes it and starts the next until the queue is empty. registerService and
 * discoverServices each stop their previous registration or discovery first, and state carries
 * "ok" or "error" for observers.
 */
package uk.co.welsarex.bonjour.utils;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import uk.co.welsarex.bonjour.interfaces.ServicesInterface;
import uk.co.welsarex.utilities.FirebaseUtils;

public class NsdHelper {

    private NsdManager mNsdManager;
    private NsdManager.ResolveListener mResolveListener;
    private NsdManager.DiscoveryListener mDiscoveryListener;
    private NsdManager.RegistrationListener mRegistrationListener;

    /**
     * DNS-SD type used both to register and to discover, so only peers advertising the same type
     * are found.
     */
    private static final String SERVICE_TYPE = "_edbp2p._tcp.";
    private static final String OK = "ok";

    private static final String TAG = "NsdHelper";
    /**
     * Starts as the device model and is replaced by the name the framework actually registered;
     * discovery compares against it to skip this device.
     */
    private String mServiceName = Build.MODEL;

    /**
     * Last successfully resolved service, cleared when discovery reports that same object lost.
     */
    private NsdServiceInfo mService;
    private ServicesInterface servicesInterface;
    private MutableLiveData<String> state = new MutableLiveData<>();
    /**
     * True from the start of a resolve until the queue empties, so new finds are only queued while
     * one is running.
     */
    private boolean resolvingInProgress = false;
    /**
     * Services waiting for resolution; index 0 is the one currently being resolved.
     */
    private List<NsdServiceInfo> resolveQueue = new ArrayList<>();
    /**
     * Guards tearDown so unregisterService is only called after a registration was requested.
     */
    private boolean isRegistered = false;

    /**
     * Builds only the resolve listener; discovery and registration listeners are made by
     * discoverServices and registerService. setValue here means the constructor must run on the
     * main thread.
     */
    public NsdHelper(Context context, ServicesInterface servicesInterface) {
        mNsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        this.servicesInterface = servicesInterface;
        state.setValue(OK);
        initializeNsd();
    }

    /**
     * Swaps the callback target; callbacks that fire later use whichever interface is set at that
     * moment.
     */
    public void setServicesInterface(ServicesInterface servicesInterface) {
        this.servicesInterface = servicesInterface;
    }

    private void initializeNsd() {
        initializeResolveListener();
    }

    private void initializeDiscoveryListener() {
        // Resets state so an earlier error is cleared when discovery restarts.
        state.setValue(OK);
        mDiscoveryListener = new NsdManager.DiscoveryListener() {

            @Override
            public void onDiscoveryStarted(String regType) {
                Log.d(TAG, "Service discovery started");
            }

            @Override
            public void onServiceFound(NsdServiceInfo service) {
                Log.d(TAG, "Service discovery success" + service);
                // Every found service is reported, including this device's own, before the name
                // check below.
                servicesInterface.serviceFound(service);

                if (!service.getServiceName().equals(mServiceName)) {
                    try {
                        // Queued first so a find that arrives during a resolve waits its turn;
                        // only an idle helper starts resolving right away.
                        resolveQueue.add(service);
                        if (!resolvingInProgress) {
                            startNextResolve();
                        }
                    } catch (IllegalArgumentException e) {
                        // An IllegalArgumentException from starting the resolve is logged and
                        // published as "error"; postValue can be called from any thread.
                        FirebaseUtils.logNonFatalError(e);
                        e.printStackTrace();
                        state.postValue("error");
                    }
                } else {
                    Log.d(TAG, "Same machine: " + mServiceName);
                }
            }

            @Override
            public void onServiceLost(NsdServiceInfo service) {
                Log.e(TAG, "service lost " + service);
                servicesInterface.serviceLost(service);

                // Reference comparison: mService is only cleared when discovery hands back the
                // same object.
                if (mService == service) {
                    mService = null;
                }
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                Log.i(TAG, "Discovery stopped: " + serviceType);
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Log.e(TAG, "Discovery failed: Error code:" + errorCode);
                FirebaseUtils.logNonFatalError(new Error("Discovery failed: Error code:" + errorCode));
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                Log.e(TAG, "Discovery failed: Error code:" + errorCode);
                FirebaseUtils.logNonFatalError(new Error("Discovery failed: Error code:" + errorCode));
            }

        };
    }

    private void initializeResolveListener() {
        mResolveListener = new NsdManager.ResolveListener() {

            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                Log.e(TAG, "Resolve failed " + errorCode);
                FirebaseUtils.logNonFatalError(new Error("Discovery failed: Error code:" + errorCode));

                // The failed service is dropped rather than retried, then the next queued one
                // starts or the helper goes idle.
                resolveQueue.remove(0);
                if (resolveQueue.size() > 0) {
                    startNextResolve();
                } else {
                    resolvingInProgress = false;
                }
            }

            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                Log.e(TAG, "Resolve Succeeded. " + serviceInfo);

                try {
                    // A MalformedURLException from the callback is printed and otherwise ignored,
                    // so the queue still advances.
                    servicesInterface.serviceResolved(serviceInfo);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                resolveQueue.remove(0);
                if (resolveQueue.size() > 0) {
                    startNextResolve();
                } else {
                    resolvingInProgress = false;
                }

                // Set after the queue moves on; holds the most recent successful resolve.
                mService = serviceInfo;
            }

        };
    }

    private void initializeRegistrationListener() {
        mRegistrationListener = new NsdManager.RegistrationListener() {

            @Override
            public void onServiceRegistered(NsdServiceInfo serviceInfo) {
                // Records the registered name so discovery recognizes this device's own
                // advertisement.
                mServiceName = serviceInfo.getServiceName();
                Log.d(TAG, "Service registered: " + mServiceName);
            }

            @Override
            public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
                Log.d(TAG, "Service registration failed: " + errorCode);
                FirebaseUtils.logNonFatalError(new Error("Service registration failed: " + errorCode));
            }

            @Override
            public void onServiceUnregistered(NsdServiceInfo serviceInfo) {
                Log.d(TAG, "Service unregistered: " + serviceInfo.getServiceName());
            }

            @Override
            public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
                Log.d(TAG, "Service unregistration failed: " + errorCode);
            }

        };
    }

    /**
     * Marks the helper busy and makes a new ResolveListener for each resolve instead of reusing
     * one; the queue must not be empty here.
     */
    private void startNextResolve() {
        resolvingInProgress = true;
        initializeResolveListener();
        mNsdManager.resolveService(resolveQueue.get(0), mResolveListener);
    }

    public void registerService(int port) {
        // Unregisters any earlier registration first so only one advertisement is active.
        tearDown();

        NsdServiceInfo serviceInfo = new NsdServiceInfo();
        serviceInfo.setPort(port);
        serviceInfo.setServiceName(mServiceName);
        serviceInfo.setServiceType(SERVICE_TYPE);

        initializeRegistrationListener();

        mNsdManager.registerService(
                serviceInfo, NsdManager.PROTOCOL_DNS_SD, mRegistrationListener);
        // Set as soon as the request is made, before onServiceRegistered confirms it.
        isRegistered = true;
    }

    public void discoverServices() {
        // Stops any running discovery so only one discovery listener is active at a time.
        stopDiscovery();

        initializeDiscoveryListener();

        mNsdManager.discoverServices(
                SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener);
    }

    public void stopDiscovery() {
        // The null check makes repeated calls harmless; the listener is dropped so a new one is
        // built next time.
        if (mDiscoveryListener != null) {
            mNsdManager.stopServiceDiscovery(mDiscoveryListener);
            mDiscoveryListener = null;
        }
    }

    public void tearDown() {
        try {
            // Unregisters only when a registration was requested; an IllegalArgumentException from
            // the framework is printed and teardown continues.
            if (mRegistrationListener != null && isRegistered) {
                mNsdManager.unregisterService(mRegistrationListener);
                isRegistered = false;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Cleared either way so the next registerService builds a fresh listener.
        mRegistrationListener = null;
    }

    /**
     * Observers see "ok" while discovery runs normally and "error" after a failed resolve start.
     */
    public MutableLiveData<String> getState() {
        return state;
    }
}
