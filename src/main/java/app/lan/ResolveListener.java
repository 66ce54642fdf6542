/*
 * Receives the outcome of resolving one discovered service and passes its host address and port to
 * the holder's ServiceListener. Failed resolutions are ignored.
 */
package app.lan;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import app.callback.ServiceListener;

public final class ResolveListener implements NsdManager.ResolveListener {
    public final LanDiscovery holder;

    public ResolveListener(LanDiscovery holder) {
        this.holder = holder;
    }

    @Override // android.net.nsd.NsdManager.ResolveListener
    public final void onResolveFailed(NsdServiceInfo nsdServiceInfo, int errorCode) {
        r1.f.e(nsdServiceInfo, "serviceInfo");
    }

    @Override // android.net.nsd.NsdManager.ResolveListener
    public final void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
        r1.f.e(nsdServiceInfo, "serviceInfo");
        String hostAddress = nsdServiceInfo.getHost().getHostAddress();
        // A service with a null host address is skipped. A result is also dropped when no listener
        // is registered.
        if (hostAddress == null) {
            return;
        }
        int port = nsdServiceInfo.getPort();
        ServiceListener serviceListener = this.holder.serviceListener;
        if (serviceListener != null) {
            serviceListener.connect(hostAddress, port);
        }
    }
}
