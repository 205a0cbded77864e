/*
 * Callbacks for network service discovery events: a service found, resolved to an address, lost,
 * or a discovery timeout; resolving may throw MalformedURLException.
 */
package uk.co.welsarex.bonjour.interfaces;

import android.net.nsd.NsdServiceInfo;

import java.net.MalformedURLException;

public interface ServicesInterface {
    void serviceFound(NsdServiceInfo serviceFound);

    void serviceResolved(NsdServiceInfo serviceResolved) throws
            MalformedURLException;

    void serviceLost(NsdServiceInfo serviceLost);

    void discoveryTimeOut();

}
