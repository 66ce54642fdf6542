package app.lan;

import android.webkit.WebView;

public final class ResultNotifier implements q1.l_2 {
    public final NativeBridge bridge;

    public ResultNotifier(NativeBridge nativeBridge) {
        this.bridge = nativeBridge;
    }

    @Override // q1.l_2
    public final Object e(Object obj) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        WebView webView =
                (this.bridge.activity.webView == null ? null : this.bridge.activity.webView);
        if (webView != null) {
            webView.evaluateJavascript("window.BriviNor && window.BriviNor._biometricResult && window.BriviNor._biometricResult(" + zBooleanValue + ")", null);
        }
        return h1.e_2.c;
    }
}
