package app.lan;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

public final class ResolveListener implements NsdManager.ResolveListener {
    public final androidx.biometric.q_2 holder;

    public ResolveListener(androidx.biometric.q_2 holder) {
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
        if (hostAddress == null) {
            return;
        }
        int port = nsdServiceInfo.getPort();
        D0.l_2 serviceListener = (D0.l_2) this.holder.d;
        if (serviceListener != null) {
            serviceListener.d(hostAddress, port);
        }
    }
}
