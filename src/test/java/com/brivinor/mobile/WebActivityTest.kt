/*
 * Tests WebActivity's page loading, link routing, offline reload and the NativeBridge calls
 * (share, haptic, print, biometric) under Robolectric. RecordingWebView replaces the WebView
 * shadow so scripts, HTML loads and print jobs can be checked; tests idle the main looper after
 * bridge calls so the work those calls posted runs before the assertions.
 */
package com.brivinor.mobile

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import android.print.PrintDocumentAdapter
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.lan.NativeBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWebView

// Records what every WebView is given: scripts, HTML and print jobs.
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    /**
     * The WebView this shadow belongs to, recorded by loadDataWithBaseURL.
     */
    @RealObject lateinit var view: WebView

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        // Calls the parent first so lastEvaluatedJavascript, which lastScript reads, stays
        // current.
        super.evaluateJavascript(script, callback)
        scripts += script
    }

    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        htmlViews += view
    }

    /**
     * Records the job name and returns no adapter, so nothing is rendered for printing.
     */
    @Implementation
    fun createPrintDocumentAdapter(name: String): PrintDocumentAdapter? {
        printJobs += name
        return null
    }

    companion object {
        /**
         * Kept in the companion, so entries pile up across tests and across every WebView; checks
         * use any or last for that reason.
         */
        val scripts = mutableListOf<String>()
        val htmlViews = mutableListOf<WebView>()
        val printJobs = mutableListOf<String>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class WebActivityTest {
    val url = "http://10.9.8.7:5000"
    lateinit var web: WebActivity
    lateinit var bridge: NativeBridge

    @Before
    fun setUp() {
        // Builds the activity through onCreate with the server URL, then takes the bridge it
        // registered under BriviNorAndroid.
        web = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("server_url", url)).setup().get()
        bridge = shadowOf(web.webView).getJavascriptInterface("BriviNorAndroid") as NativeBridge
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A main-frame GET for url, enough to drive the client's callbacks.
     */
    fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun loadsTheServerAndInjectsTheBridge() {
        assertEquals(url, shadowOf(web.webView).lastLoadedUrl)
        // Blanked so the assertion proves that onPageFinished copies the page's title.
        web.title = ""
        shadowOf(web.webView).webViewClient.onPageFinished(web.webView, url)
        assertEquals(web.webView.title, web.title)
        // Page finish must inject a status bar CSS variable and a script that refers to
        // window.BriviNorAndroid.nativeBiometric.
        assertTrue(RecordingWebView.scripts.any { it.contains("--android-status-bar") })
        assertTrue(RecordingWebView.scripts.any { it.contains("window.BriviNorAndroid.nativeBiometric") })
        assertTrue(bridge.isNative())
        assertEquals("android", bridge.platform())
    }

    @Test
    fun onlyLanLinksStayInTheWebView() {
        val client = shadowOf(web.webView).webViewClient
        // Private ranges and localhost return false: they stay in the WebView and start nothing.
        for (local in listOf("http://192.168.1.5/a", "http://10.0.0.2", "http://172.16.0.1", "http://localhost:5000", "http://127.0.0.1/x")) {
            assertFalse(client.shouldOverrideUrlLoading(web.webView, request(local)))
        }
        assertNull(shadowOf(web).nextStartedActivity)
        // Any other URL goes to an ACTION_VIEW intent, and true keeps the WebView from loading it.
        assertTrue(client.shouldOverrideUrlLoading(web.webView, request("https://example.com/")))
        val view = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.com/", view.dataString)
    }

    @Test
    fun loadErrorShowsTheBannerAndConnectivityReloads() {
        // Marks the active network as having internet so broadcasts see a connection; with no
        // error yet, this broadcast causes no reload.
        val cm = web.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        web.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        assertEquals(0, shadowOf(web.webView).reloadInvocations)
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "offline"
        }
        // A host lookup error shows the offline banner and clears autoRetry; the next connectivity
        // broadcast then reloads once.
        shadowOf(web.webView).webViewClient.onReceivedError(web.webView, request(url), error)
        assertEquals(View.VISIBLE, web.offlineBanner.visibility)
        assertFalse(web.autoRetry)
        web.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
        assertEquals(1, shadowOf(web.webView).reloadInvocations)
    }

    @Test
    fun shareOpensAChooserWithTheTextAndUrl() {
        bridge.nativeShare("好物")
        bridge.nativeShareWithUrl("好物", "http://10.9.8.7:5000/p/1")
        idle()
        // Started activities come back newest first, so the URL share, sent second, is read first;
        // its text is the message and URL joined by a newline.
        for (text in listOf("好物\nhttp://10.9.8.7:5000/p/1", "好物")) {
            val chooser = shadowOf(web).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun hapticVibrates() {
        // "heavy" maps to 40 ms in showFeedback.
        bridge.nativeHaptic("heavy")
        idle()
        val vibrator = shadowOf(web.getSystemService(Vibrator::class.java))
        assertTrue(vibrator.isVibrating)
        assertEquals(40L, vibrator.milliseconds)
    }

    @Test
    fun printLoadsTheHtmlThenHandsTheJobToThePrintManager() {
        // Printing loads the HTML into a separate WebView; that view's page finish hands a job
        // named "示例商店-小票" to the print manager, and a log line naming the android.software.print
        // feature is expected.
        bridge.nativePrint("<p>小票</p>")
        idle()
        val hidden = RecordingWebView.htmlViews.last()
        assertEquals("<p>小票</p>", shadowOf(hidden).lastLoadDataWithBaseURL.data)
        shadowOf(hidden).webViewClient.onPageFinished(hidden, null)
        assertEquals("示例商店-小票", RecordingWebView.printJobs.last())
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("android.software.print") })
    }

    @Test
    fun biometricResultReachesThePage() {
        bridge.nativeBiometric("验证身份")
        idle()
        // The prompt's title is the reason passed in.
        assertEquals("验证身份", ShadowBiometricPrompt.getCurrentPrompt()!!.title)
        val before = lastScript()
        // One failed attempt keeps the prompt open and sends nothing to the page.
        ShadowBiometricPrompt.failCurrentSessionOnce()
        idle()
        assertEquals(before, lastScript())
        // Success reports true to the page's _biometricResult, and a cancel error reports false.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertTrue(lastScript().endsWith("_biometricResult(true)"))
        bridge.nativeBiometric("验证身份")
        idle()
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_CANCELED, "取消")
        idle()
        assertTrue(lastScript().endsWith("_biometricResult(false)"))
        // Reset so that no earlier prompt counts as current.
        ShadowBiometricPrompt.reset()
        RecordingWebView.scripts.clear()
        // With biometrics unavailable, no prompt is shown and false is reported straight away.
        Shadow.extract<ShadowBiometricManager>(web.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        bridge.nativeBiometric("验证身份")
        idle()
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
        assertTrue(lastScript().endsWith("_biometricResult(false)"))
    }

    /**
     * The script most recently given to the activity's WebView.
     */
    fun lastScript() = shadowOf(web.webView).lastEvaluatedJavascript
}
