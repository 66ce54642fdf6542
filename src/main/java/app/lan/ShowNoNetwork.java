/*
 * Coroutine body for when the device's own IP cannot be determined. It sets the status text to a
 * message asking the user to check the WiFi connection, then opens manual input on the activity.
 */
package app.lan;

import android.widget.TextView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.brivinor.mobile.ConnectActivity;

public final class ShowNoNetwork extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectActivity activity;

    public ShowNoNetwork(ConnectActivity connectActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = connectActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowNoNetwork(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((ShowNoNetwork) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // statusText must already be set up. If it is null, r1.f.g is called and the method
        // throws, so manual input is never shown.
        TextView textView = this.activity.statusText == null ? null : this.activity.statusText;
        if (textView == null) {
            r1.f.g("statusText");
            throw null;
        }
        textView.setText("无法获取本机IP，请检查WiFi连接");
        ConnectActivity.showManualInput(this.activity);
        return Unit.INSTANCE;
    }
}
