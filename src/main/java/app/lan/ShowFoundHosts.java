/*
 * Coroutine body that runs with the list of discovered server addresses. It first stops any
 * running service discovery on the activity's LanDiscovery. Then it connects to the first address,
 * or, if the list is empty, shows a not-found message and opens manual input. The discovery
 * listener is cleared whenever the discovery object exists.
 */
package app.lan;

import android.net.nsd.NsdManager;
import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.brivinor.mobile.ConnectActivity;

import java.util.List;
import java.util.NoSuchElementException;

public final class ShowFoundHosts extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectActivity activity;
    public final List services;

    public ShowFoundHosts(ConnectActivity connectActivity, List list, Continuation continuation) {
        super(2, continuation);
        this.activity = connectActivity;
        this.services = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowFoundHosts(this.activity, this.services, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((ShowFoundHosts) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LanDiscovery discovery = this.activity.discovery;
        if (discovery != null) {
            // Errors from stopping discovery are swallowed so that the result below is still
            // handled.
            try {
                DiscoveryListener discoveryListener = discovery.discoveryListener;
                if (discoveryListener != null) {
                    NsdManager nsdManager = discovery.manager;
                    if (nsdManager != null) {
                        nsdManager.stopServiceDiscovery(discoveryListener);
                    }
                }
            } catch (Exception unused) {
            }
            // Cleared even when stopping threw.
            discovery.discoveryListener = null;
        }
        if (!this.services.isEmpty()) {
            if (this.services.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            // Only the first address is used; any others in the list are ignored.
            this.activity.connectToServer((String) this.services.get(0));
        } else {
            TextView textView = this.activity.statusText == null ? null : this.activity.statusText;
            if (textView == null) {
                r1.f.g("statusText");
                throw null;
            }
            // The status text tells the user no server was found and suggests entering an IP or
            // scanning a code.
            textView.setText("未发现服务器，请手动输入IP或扫码连接");
            ConnectActivity.showManualInput(this.activity);
        }
        return Unit.INSTANCE;
    }
}
