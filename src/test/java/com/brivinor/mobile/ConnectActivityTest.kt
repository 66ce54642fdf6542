/*
 * Drives ConnectActivity under Robolectric against a local ShopServer on port 5000, checking each
 * way to a server: a saved address, the subnet scan, NSD resolution, manual entry, rescan and
 * ConnectCheck. Success is read as the server_url of the WebActivity launch intent; failure paths
 * are read from the status text, view visibility and the NSD shadow.
 */
package com.brivinor.mobile

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import android.os.Vibrator
import android.view.View
import app.lan.ConnectCheck
import app.lan.ShowNoNetwork
import com.sun.net.httpserver.HttpServer
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNsdManager
import org.robolectric.shadows.ShadowToast
import server.ShopServer

// Runs only inside the README's network namespace: the subnet scan probes the namespace's /24.
@RunWith(RobolectricTestRunner::class)
class ConnectActivityTest {
    /**
     * Started only by tests that need a live server; tearDown stops it with no delay.
     */
    var server: HttpServer? = null
    /**
     * Every launched activity is destroyed after the test, so its scans and listeners end with it.
     */
    val controllers = mutableListOf<ActivityController<ConnectActivity>>()

    @After
    fun tearDown() {
        server?.stop(0)
        controllers.forEach { it.destroy() }
    }

    fun launch(savedIp: String? = null): ConnectActivity {
        val controller = Robolectric.buildActivity(ConnectActivity::class.java)
        // The address goes into preferences before setup runs onCreate, so startup finds it;
        // commit writes it at once.
        savedIp?.let { controller.get().getSharedPreferences("ciyuan", 0).edit().putString("last_server_ip", it).commit() }
        controllers += controller.setup()
        return controller.get()
    }

    /**
     * Polls for up to 20 s, sleeping 50 ms and idling the main looper each round so work posted
     * from background threads runs; on timeout it just returns and the caller's assertion fails.
     */
    fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    fun startedUrl(activity: ConnectActivity): String? {
        // Peeks while waiting, then takes the intent so a later call sees the next one; null if
        // nothing started in time.
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity?.getStringExtra("server_url")
    }

    @Test
    fun savedServerIsOpenedWhenItAnswersElseDiscoveryStarts() {
        server = ShopServer.start()
        // The saved address answers, so the shop opens directly on the default port 5000.
        assertEquals("http://127.0.0.1:5000", startedUrl(launch("127.0.0.1")))
        server!!.stop(0)
        server = null
        // Same address with no server: the check fails and NSD discovery starts with exactly one
        // listener.
        val activity = launch("127.0.0.1")
        settle { activity.statusText.text == "正在扫描局域网..." }
        assertEquals(1, nsdListeners(activity).size)
    }

    @Test
    fun subnetScanFindsTheServer() {
        server = ShopServer.start()
        // The scan is expected to reach this machine's first non-loopback IPv4 address.
        val own = NetworkInterface.getNetworkInterfaces().toList().flatMap { it.inetAddresses.toList() }
            .first { it is Inet4Address && !it.isLoopbackAddress }.hostAddress
        assertEquals("http://$own:5000", startedUrl(launch()))
    }

    @Test
    fun withoutServerOrAddressTheManualInputShows() {
        val activity = launch()
        settle { activity.ipInput.visibility == View.VISIBLE }
        assertEquals("未发现服务器，请手动输入IP或扫码连接", activity.statusText.text.toString())
        assertEquals(View.VISIBLE, activity.manualButtons.visibility)
        assertEquals(View.GONE, activity.progressBar.visibility)
        // Starts discovery again, then calls the no-network callback directly to check its message
        // while the manual input stays shown.
        activity.startDiscovery()
        ShowNoNetwork(activity, null).invoke(null, null)
        assertEquals("无法获取本机IP，请检查WiFi连接", activity.statusText.text.toString())
        assertEquals(View.VISIBLE, activity.ipInput.visibility)
    }

    @Test
    fun resolvedNsdServiceIsConnected() {
        val activity = launch()
        // Two services, so the test can check that each gets its own resolve listener.
        val (info, other) = listOf("shop", "shop2").map {
            NsdServiceInfo().apply {
                serviceName = it
                serviceType = "_brivinor._tcp."
                host = InetAddress.getByName("10.9.8.7")
                port = 8080
            }
        }
        nsdListeners(activity).single().run { onServiceFound(info); onServiceFound(other) }
        val shadow = Shadow.extract<ShadowNsdManager>(nsd(activity))
        assertNotSame(shadow.getResolveListeners(info)!!.single(), shadow.getResolveListeners(other)!!.single())
        shadow.getResolveListeners(info)!!.single().onServiceResolved(info)
        // Connects to the resolved host and port, 8080 here, not the default 5000.
        assertEquals("http://10.9.8.7:8080", startedUrl(activity))
    }

    @Test
    fun manualConnectTrimsTheAddressAndRefusesAnEmptyOne() {
        val activity = launch()
        // With empty input there is a toast and no launch.
        activity.connectBtn.performClick()
        assertEquals("请输入服务器IP", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).peekNextStartedActivity())
        activity.ipInput.setText("  10.9.8.7 \n")
        activity.connectBtn.performClick()
        // Spaces and the newline are trimmed, port 5000 is added and the trimmed address is saved;
        // 30 ms is showFeedback's length for "success".
        assertEquals("http://10.9.8.7:5000", startedUrl(activity))
        assertEquals("10.9.8.7", activity.getSharedPreferences("ciyuan", 0).getString("last_server_ip", null))
        assertEquals(30L, shadowOf(activity.getSystemService(Vibrator::class.java)).milliseconds)
    }

    @Test
    fun rescanButtonStartsDiscoveryAgain() {
        val activity = launch()
        val first = activity.discovery
        // From the manual-input state, rescan must build a new discovery object and bring back the
        // scanning view.
        ConnectActivity.showManualInput(activity)
        activity.scanBtn.performClick()
        assertNotSame(first, activity.discovery)
        assertEquals("正在扫描局域网...", activity.statusText.text.toString())
        assertEquals(View.VISIBLE, activity.progressBar.visibility)
        assertEquals(View.GONE, activity.ipInput.visibility)
    }

    @Test
    fun connectCheckConnectsOrStartsDiscovery() {
        server = ShopServer.start()
        val activity = launch()
        // ConnectCheck runs in the activity's scope: a reachable address connects, an unreachable
        // one starts a new discovery.
        activity.scope.launch { ConnectCheck(activity, "127.0.0.1") }
        assertEquals("http://127.0.0.1:5000", startedUrl(activity))
        server!!.stop(0)
        server = null
        val other = launch()
        val first = other.discovery
        other.scope.launch { ConnectCheck(other, "127.0.0.1") }
        settle { other.discovery !== first }
        assertNotSame(first, other.discovery)
    }

    fun nsd(activity: ConnectActivity) = activity.getSystemService(NsdManager::class.java)

    fun nsdListeners(activity: ConnectActivity): List<NsdManager.DiscoveryListener> {
        // Idles first so a discovery registered through the main looper is in place before its
        // listeners are read.
        shadowOf(Looper.getMainLooper()).idle()
        return Shadow.extract<ShadowNsdManager>(nsd(activity)).getDiscoveryListeners("_brivinor._tcp.")!!
    }
}
