package app.lan;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

public final class DiscoveryListener implements NsdManager.DiscoveryListener {
    public final androidx.biometric.q_2 holder;

    public DiscoveryListener(androidx.biometric.q_2 holder) {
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
        androidx.biometric.q_2 discovery = this.holder;
        NsdManager nsdManager = (NsdManager) discovery.a;
        if (nsdManager != null) {
            nsdManager.resolveService(nsdServiceInfo, (ResolveListener) discovery.c);
        }
    }

    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onServiceLost(NsdServiceInfo nsdServiceInfo) {
        r1.f.e(nsdServiceInfo, "serviceInfo");
    }

    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {
        r1.f.e(serviceType, "serviceType");
        NsdManager nsdManager = (NsdManager) this.holder.a;
        if (nsdManager != null) {
            nsdManager.stopServiceDiscovery(this);
        }
    }

    @Override // android.net.nsd.NsdManager.DiscoveryListener
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
        r1.f.e(serviceType, "serviceType");
        NsdManager nsdManager = (NsdManager) this.holder.a;
        if (nsdManager != null) {
            nsdManager.stopServiceDiscovery(this);
        }
    }
}
