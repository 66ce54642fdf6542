/*
 * Coroutine body that checks whether a server answers at the given IP. It returns the boolean from
 * ConnectActivity.probeServer, boxed, as the coroutine's result. create binds a copy of the
 * activity and IP to a new continuation, and invoke runs that copy and passes the result back to
 * the caller.
 */
package app.lan;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.brivinor.mobile.ConnectActivity;

public final class ReachabilityCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectActivity activity;
    public final String ip;

    public ReachabilityCheck(ConnectActivity connectActivity, String ip, Continuation continuation) {
        super(2, continuation);
        this.activity = connectActivity;
        this.ip = ip;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ConnectActivity connectActivity = this.activity;
        String ip = this.ip;
        ReachabilityCheck reachabilityCheck = new ReachabilityCheck(connectActivity, ip, continuation);
        return reachabilityCheck;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReachabilityCheck) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption is rethrown before any probe is made.
        ResultKt.throwOnFailure(result);
        return ConnectActivity.probeServer(this.ip);
    }
}
