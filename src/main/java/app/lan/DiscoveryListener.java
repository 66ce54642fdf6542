/*
 * Handles network service discovery callbacks for a LanDiscovery. Each found service is passed to
 * NsdManager for resolution with a new ResolveListener, which reports the resolved host and port
 * onward. The started, stopped and lost events only check their arguments. Both failure callbacks
 * ask the manager to stop discovery for this listener.
 */
package app.lan;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

public final class DiscoveryListener implements NsdManager.DiscoveryListener {
    public final LanDiscovery holder;

    public DiscoveryListener(LanDiscovery holder) {
        this.holder = holder;
    }

    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onDiscoveryStarted(String serviceType) {
        r1.f.e(serviceType, "serviceType");
    }

    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onDiscoveryStopped(String serviceType) {
        r1.f.e(serviceType, "serviceType");
    }

    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onServiceFound(NsdServiceInfo nsdServiceInfo) {
        r1.f.e(nsdServiceInfo, "serviceInfo");
        LanDiscovery discovery = this.holder;
        NsdManager nsdManager = discovery.manager;
        if (nsdManager != null) {
            // Each found service gets its own ResolveListener because each resolution reports back
            // separately. If the holder has no manager, the service is dropped.
            nsdManager.resolveService(nsdServiceInfo, new ResolveListener(discovery));
        }
    }

    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onServiceLost(NsdServiceInfo nsdServiceInfo) {
        r1.f.e(nsdServiceInfo, "serviceInfo");
    }

    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {
        r1.f.e(serviceType, "serviceType");
        NsdManager nsdManager = this.holder.manager;
        if (nsdManager != null) {
            // Stops discovery with this same listener instance, which is the one the callbacks
            // arrive on.
            nsdManager.stopServiceDiscovery(this);
        }
    }

    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
        r1.f.e(serviceType, "serviceType");
        NsdManager nsdManager = this.holder.manager;
        if (nsdManager != null) {
            nsdManager.stopServiceDiscovery(this);
        }
    }
}
