/*
 * Reports a biometric outcome to the page by calling the page's result callback in the activity's
 * WebView.
 */
package app.lan;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultNotifier implements Function1 {
    public final NativeBridge bridge;

    public ResultNotifier(NativeBridge nativeBridge) {
        this.bridge = nativeBridge;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean and is written into the script as true or false. The
        // script checks that the callback exists before calling it.
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        WebView webView =
                (this.bridge.activity.webView == null ? null : this.bridge.activity.webView);
        if (webView != null) {
            webView.evaluateJavascript("window.BriviNor && window.BriviNor._biometricResult && window.BriviNor._biometricResult(" + zBooleanValue + ")", null);
        }
        return Unit.INSTANCE;
    }
}
