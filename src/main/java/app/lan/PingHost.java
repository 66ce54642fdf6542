/*
 * Coroutine body that probes one address in a subnet. It appends the last octet to the host prefix
 * and returns the full address if ConnectActivity.probeServer accepts it, or null otherwise. A
 * caller scanning many octets can then keep only the non-null results.
 */
package app.lan;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.brivinor.mobile.ConnectActivity;

public final class PingHost extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String host;
    public final int octet;
    public final ConnectActivity activity;

    public PingHost(String host, int octet, ConnectActivity connectActivity, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.octet = octet;
        this.activity = connectActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PingHost(this.host, this.octet, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PingHost) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        StringBuilder sb = new StringBuilder();
        sb.append(this.host);
        sb.append('.');
        sb.append(this.octet);
        String string = sb.toString();
        return ConnectActivity.probeServer(string) ? string : null;
    }
}
