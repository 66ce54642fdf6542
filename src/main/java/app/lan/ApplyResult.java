/*
 * Kotlin coroutine body that, when run, either connects the ConnectActivity straight to the given
 * address or starts discovery, depending on a flag fixed at construction. create copies the three
 * captured values into a fresh instance bound to a new continuation, invoke runs that copy's body,
 * and invokeSuspend does the work.
 */
package app.lan;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.brivinor.mobile.ConnectActivity;

public final class ApplyResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean connectDirectly;
    public final ConnectActivity activity;
    public final String address;

    public ApplyResult(boolean connectDirectly, ConnectActivity connectActivity, String address, Continuation continuation) {
        super(2, continuation);
        this.connectDirectly = connectDirectly;
        this.activity = connectActivity;
        this.address = address;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        boolean connectDirectly = this.connectDirectly;
        ConnectActivity connectActivity = this.activity;
        String address = this.address;
        ApplyResult applyResult = new ApplyResult(connectDirectly, connectActivity, address, continuation);
        return applyResult;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((ApplyResult) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        // The body never suspends, so the caller gets Unit whichever branch ran.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, so neither branch runs after an error.
        ResultKt.throwOnFailure(result);
        if (this.connectDirectly) {
            this.activity.connectToServer(this.address);
        } else {
            this.activity.startDiscovery();
        }
        return Unit.INSTANCE;
    }
}
