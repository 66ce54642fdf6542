/*
 * Object exposed to page JavaScript. Each @JavascriptInterface action method checks its arguments
 * and posts a NativeActionRunnable with the matching action type to the activity's UI thread. This
 * is needed because WebView calls these methods on a background thread. The two query methods
 * return constants directly and never touch the UI.
 */
package app.lan;

import android.webkit.JavascriptInterface;

import com.brivinor.mobile.WebActivity;

/**
 * JS调用Android原生功能的桥接类
 */
public final class NativeBridge {
    /**
     * Supplies the UI thread, the context for every action, and the WebView that ResultNotifier
     * answers through.
     */
    public final WebActivity activity;

    public NativeBridge(WebActivity webActivity) {
        r1.f.e(webActivity, "activity");
        this.activity = webActivity;
    }

    /**
     * 打印内容 — JS调用: window.BriviNor.nativePrint(html)
     * 原理：创建隐藏WebView加载HTML，用PrintManager打印
     */
    @JavascriptInterface
    public final void nativePrint(String html) {
        r1.f.e(html, "html");
        activity.runOnUiThread(new NativeActionRunnable(this, html, 3));
    }

    /**
     * 原生震动 — JS调用: window.BriviNor.nativeHaptic(type)
     */
    @JavascriptInterface
    public final void nativeHaptic(String type) {
        r1.f.e(type, "type");
        activity.runOnUiThread(new NativeActionRunnable(this, type, 2));
    }

    /**
     * 原生分享 — JS调用: window.BriviNor.nativeShare(text)
     * 弹出系统分享面板
     */
    @JavascriptInterface
    public final void nativeShare(String text) {
        r1.f.e(text, "text");
        activity.runOnUiThread(new NativeActionRunnable(this, text, 1));
    }

    /**
     * 原生生物识别 — JS调用: window.BriviNor.nativeBiometric(reason)
     * @param reason 认证原因提示
     */
    @JavascriptInterface
    public final void nativeBiometric(String reason) {
        r1.f.e(reason, "reason");
        activity.runOnUiThread(new NativeActionRunnable(this, reason, 0));
    }

    /**
     * 原生分享（带URL）
     */
    @JavascriptInterface
    public final void nativeShareWithUrl(String text, String url) {
        r1.f.e(text, "text");
        r1.f.e(url, "url");
        // Text and URL are joined into a single share payload with a newline, so "Order 42" and
        // "x" are shared as two lines.
        activity.runOnUiThread(new NativeActionRunnable(this, text + "\n" + url, 1));
    }

    /**
     * 标记为原生环境 — JS检测: window.BriviNor && window.BriviNor.isNative()
     */
    @JavascriptInterface
    public final boolean isNative() {
        return true;
    }

    /**
     * 平台标识 — JS调用: window.BriviNor.platform() → "android"
     */
    @JavascriptInterface
    public final String platform() {
        return "android";
    }
}
