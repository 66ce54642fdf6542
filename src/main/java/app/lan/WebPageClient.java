/*
 * Connects the main WebView to its activity. After each page load it copies the page title to the
 * activity, passes the status bar height to the page as a CSS variable, and injects a JavaScript
 * wrapper that forwards calls to the Android interface object. Main-frame load errors turn off
 * auto retry and show the offline banner. Link navigation stays inside the WebView only for local
 * and private-network http addresses.
 */
package app.lan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivinor.mobile.WebActivity;

public final class WebPageClient extends WebViewClient {
    public final WebActivity activity;

    public WebPageClient(WebActivity webActivity) {
        super();
        this.activity = webActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        String title = webView == null ? null : webView.getTitle();
        // A page without a title falls back to a fixed default title.
        if (title == null) {
            title = "示例商店";
        }
        this.activity.setTitle(title);
        float density = this.activity.getResources().getDisplayMetrics().density;
        int identifier = this.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Converts the status bar height from pixels to density-independent units, so 72 px at
        // density 3.0 becomes 24px in CSS. If the resource does not exist, the value is 0px.
        int dimensionPixelSize = identifier > 0 ? this.activity.getResources().getDimensionPixelSize(identifier) : 0;
        if (webView != null) {
            webView.evaluateJavascript("document.documentElement.style.setProperty('--android-status-bar', '" + ((int) (dimensionPixelSize / density)) + "px');", null);
        }
        if (webView != null) {
            // The wrapper returns early if the object already exists, so later page loads keep the
            // first one. Each method forwards only when the Android interface object is present,
            // and an empty biometric reason falls back to a default text.
            webView.evaluateJavascript("\n                    (function() {\n                        if (window.BriviNor) return;\n                        window.BriviNor = {\n                            nativePrint: function(html) {\n                                if (window.BriviNorAndroid) window.BriviNorAndroid.nativePrint(html);\n                            },\n                            nativeHaptic: function(type) {\n                                if (window.BriviNorAndroid) window.BriviNorAndroid.nativeHaptic(type);\n                            },\n                            nativeBiometric: function(reason) {\n                                if (window.BriviNorAndroid) window.BriviNorAndroid.nativeBiometric(reason || '\u9a8c\u8bc1\u8eab\u4efd');\n                            },\n                            nativeShare: function(text) {\n                                if (window.BriviNorAndroid) window.BriviNorAndroid.nativeShare(text);\n                            },\n                            isNative: function() { return true; },\n                            platform: function() { return 'android'; }\n                        };\n                    })();\n                ",
                    null);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Only main-frame failures count; failed images, scripts and other subresources leave the
        // page showing.
        if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            this.activity.autoRetry = false;
            View view = this.activity.offlineBanner;
            if (view != null) {
                view.setVisibility(0);
            } else {
                r1.f.g("offlineBanner");
                throw null;
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        r1.f.e(webView, "view");
        r1.f.e(webResourceRequest, "request");
        String string = webResourceRequest.getUrl().toString();
        r1.f.d(string, "toString(...)");
        // Returning false lets the WebView load http URLs that start with 192.168., 10., 172.,
        // localhost or 127.0.0.1. Everything else, including any https URL, is handed to another
        // app and the WebView stays where it is. If no app can handle it, the link is ignored.
        if (!string.startsWith("http://192.168.") && !string.startsWith("http://10.") && !string.startsWith("http://172.")) {
            if (!string.startsWith("http://localhost") && !string.startsWith("http://127.0.0.1")) {
                try {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", webResourceRequest.getUrl()));
                } catch (ActivityNotFoundException unused) {
                }
                return true;
            }
        }
        return false;
    }
}
