package app.lan;

import android.net.nsd.NsdManager;
import android.widget.TextView;

import androidx.activity.x_2;

import com.brivinor.mobile.ConnectActivity;

import java.util.List;
import java.util.NoSuchElementException;

public final class ShowFoundHosts extends l1.e_2 implements q1.p_2 {
    public final ConnectActivity activity;
    public final List services;

    public ShowFoundHosts(ConnectActivity connectActivity, List list, j1.d_2 continuation) {
        super(continuation);
        this.activity = connectActivity;
        this.services = list;
    }

    @Override
    public final j1.d_2 a(Object value, j1.d_2 continuation) {
        return new ShowFoundHosts(this.activity, this.services, continuation);
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        ((ShowFoundHosts) a((y1.r_2) scope, (j1.d_2) continuation)).f(h1.e_2.c);
        return h1.e_2.c;
    }

    @Override
    public final Object f(Object result) {
        x_2.K(result);
        LanDiscovery discovery = this.activity.discovery;
        if (discovery != null) {
            try {
                DiscoveryListener discoveryListener = (DiscoveryListener) discovery.discoveryListener;
                if (discoveryListener != null) {
                    NsdManager nsdManager = (NsdManager) discovery.manager;
                    if (nsdManager != null) {
                        nsdManager.stopServiceDiscovery(discoveryListener);
                    }
                }
            } catch (Exception unused) {
            }
            discovery.discoveryListener = null;
        }
        if (!this.services.isEmpty()) {
            if (this.services.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            this.activity.connectToServer((String) this.services.get(0));
        } else {
            TextView textView = this.activity.statusText == null ? null : this.activity.statusText;
            if (textView == null) {
                r1.f.g("statusText");
                throw null;
            }
            textView.setText("未发现服务器，请手动输入IP或扫码连接");
            ConnectActivity.showManualInput(this.activity);
        }
        return h1.e_2.c;
    }
}
