/*
 * Hosts the shop page: the URL from the server_url extra is loaded into a WebView with JavaScript
 * on, WebPageClient handling page events and NativeBridge exposed to scripts as BriviNorAndroid. A
 * ConnectivityReceiver of kind 2 listens for connectivity broadcasts from onCreate until
 * onDestroy; the tests show it reloads the page once a load error has cleared autoRetry.
 */
package com.brivinor.mobile

import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.lan.NativeBridge
import app.lan.WebPageClient
import app.lan.WindowUtils
import app.receiver.ConnectivityReceiver
import app.ui.BaseActivity

/**
 * 商店页面 — WebView + JS桥接
 */
class WebActivity : BaseActivity() {
    lateinit var webView: WebView
    lateinit var offlineBanner: View
    @JvmField var autoRetry = true
    val receiver = ConnectivityReceiver(2, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        if (Build.VERSION.SDK_INT >= 30) WindowUtils.disableDecorFit(window)

        webView = findViewById(R.id.webView)
        offlineBanner = findViewById(R.id.offlineBanner)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebPageClient(this)
        webView.addJavascriptInterface(NativeBridge(this), "BriviNorAndroid")
        // Without the extra, nothing is loaded.
        intent.getStringExtra("server_url")?.let { webView.loadUrl(it) }

        @Suppress("DEPRECATION")
        registerReceiver(receiver, android.content.IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }
}
