/*
 * Chooses the server the app connects to, then opens WebActivity with it. A saved address is first
 * probed in the background at /api/health and used if it answers 200. Otherwise, or with nothing
 * saved, LAN discovery starts, running an NSD service search beside a host scan. connectToServer
 * saves the address, opens WebActivity with the full URL and finishes. A result for request code
 * 200 also leads there.
 */
package com.brivinor.mobile

import android.content.Context
import android.content.Intent
import android.net.nsd.NsdManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import app.callback.ServiceListener
import app.lan.ClickListener
import app.lan.DiscoveryListener
import app.lan.LanDiscovery
import app.lan.LanHostScan
import app.lan.ResolveListener
import app.ui.BaseActivity
import app.util.showFeedback
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 服务器连接 — 局域网自动发现 + 手动输入
 */
class ConnectActivity : BaseActivity() {
    lateinit var ipInput: EditText
    lateinit var connectBtn: Button
    lateinit var scanBtn: Button
    lateinit var qrBtn: Button
    lateinit var manualButtons: View
    lateinit var statusText: TextView
    lateinit var progressBar: ProgressBar
    lateinit var discovery: LanDiscovery
    /**
     * SupervisorJob keeps one failing child from cancelling the others. The scope is cancelled in
     * onDestroy.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connect)

        statusText = findViewById(R.id.statusText)
        progressBar = findViewById(R.id.progressBar)
        ipInput = findViewById(R.id.ipInput)
        connectBtn = findViewById(R.id.connectButton)
        scanBtn = findViewById(R.id.scanButton)
        qrBtn = findViewById(R.id.qrButton)
        manualButtons = findViewById(R.id.manualButtons)

        val prefs = getSharedPreferences("ciyuan", MODE_PRIVATE)
        val savedIp = prefs.getString("last_server_ip", null)

        connectBtn.setOnClickListener(ClickListener(this, 0))
        scanBtn.setOnClickListener(ClickListener(this, 1))
        qrBtn.setOnClickListener(ClickListener(this, 2))

        if (savedIp != null) {
            // Shows the saved value as is when it starts with http, else with :5000 appended, the
            // same rule serverUrl applies.
            statusText.text = "正在连接 ${if (savedIp.startsWith("http")) savedIp else "$savedIp:5000"}..."
            progressBar.visibility = android.view.View.VISIBLE
            ipInput.visibility = android.view.View.GONE
            manualButtons.visibility = android.view.View.GONE
            // probeServer blocks on the network, so it runs on the IO scope. The result is handled
            // back on the UI thread, because both outcomes touch views.
            scope.launch {
                // simple probe in background
                val reachable = probeServer(savedIp)
                runOnUiThread {
                    if (reachable) connectToServer(savedIp)
                    else startDiscovery()
                }
            }
        } else {
            startDiscovery()
        }
    }

    fun startDiscovery() {
        statusText.text = "正在扫描局域网..."
        progressBar.visibility = android.view.View.VISIBLE
        ipInput.visibility = android.view.View.GONE
        manualButtons.visibility = android.view.View.GONE

        // The listeners wrap this instance, so they are set before discoverServices starts.
        // Without an NSD service, only the host scan runs.
        discovery = LanDiscovery()
        discovery.serviceListener = ServiceListener(this)
        val mgr = getSystemService(Context.NSD_SERVICE) as? NsdManager
        if (mgr != null) {
            discovery.manager = mgr
            discovery.resolveListener = ResolveListener(discovery)
            val listener = DiscoveryListener(discovery)
            discovery.discoveryListener = listener
            mgr.discoverServices("_brivinor._tcp.", NsdManager.PROTOCOL_DNS_SD, listener)
        }
        scope.launch { LanHostScan(this@ConnectActivity) }
    }

    fun connectToServer(ip: String) {
        val url = serverUrl(ip)
        // The raw host or URL is stored, not the built URL, so serverUrl applies again on the next
        // launch.
        getSharedPreferences("ciyuan", MODE_PRIVATE).edit().putString("last_server_ip", ip).apply()
        showFeedback(this, "success")
        startActivity(Intent(this, WebActivity::class.java).apply {
            putExtra("server_url", url)
        })
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            val ip = data.getStringExtra("server_ip") ?: return
            connectToServer(serverAddress(ip, data.getIntExtra("server_port", 5000)))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        // discovery is set only in startDiscovery. A successful probe skips it, so this check
        // avoids an uninitialized-property error.
        if (::discovery.isInitialized) discovery.stop()
    }

    companion object {
        @JvmStatic
        fun showManualInput(activity: ConnectActivity) {
            // Views must already be bound by onCreate.
            activity.progressBar.visibility = android.view.View.GONE
            activity.ipInput.visibility = android.view.View.VISIBLE
            activity.manualButtons.visibility = android.view.View.VISIBLE
        }

        // a saved address is a host served on :5000, or a full URL
        fun serverUrl(ip: String) = if (ip.startsWith("http")) ip else "http://$ip:5000"

        @JvmStatic
        fun serverAddress(host: String, port: Int) = if (port == 5000) host else "http://$host:$port"

        @JvmStatic
        fun probeServer(ip: String): Boolean {
            // Any exception, including an 800 ms connect or read timeout, yields false. disconnect
            // runs even if reading the status throws.
            return try {
                val conn = URL(serverUrl(ip) + "/api/health").openConnection() as HttpURLConnection
                conn.connectTimeout = 800
                conn.readTimeout = 800
                conn.requestMethod = "GET"
                conn.setRequestProperty("User-Agent", "BriviNor/3.0")
                try { conn.responseCode == 200 } finally { conn.disconnect() }
            } catch (_: Exception) { false }
        }
    }
}
