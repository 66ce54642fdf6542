/*
 * Holds the NSD discovery state that the listeners share: the system manager, the active discovery
 * and resolve listeners, and the callback that connects once a service resolves. stop ends
 * discovery only when both manager and listener are set, then clears the listener so later calls
 * do nothing.
 */
package app.lan;

import android.net.nsd.NsdManager;

import app.callback.ServiceListener;

/**
 * 局域网服务发现（NSD）的状态
 */
public final class LanDiscovery {
    public NsdManager manager;
    public DiscoveryListener discoveryListener;
    public ResolveListener resolveListener;
    public ServiceListener serviceListener;

    public final void stop() {
        if (manager != null && discoveryListener != null) {
            manager.stopServiceDiscovery(discoveryListener);
            discoveryListener = null;
        }
    }
}
