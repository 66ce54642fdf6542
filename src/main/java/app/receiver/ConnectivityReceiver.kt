/*
 * Handles a broadcast according to kind. Kind 0 posts a StateRunnable to the ServiceHost handler
 * on battery-change broadcasts. Kind 1 refreshes a Refreshable. Any other kind reloads a
 * WebActivity's web view when the active network has internet capability and autoRetry is off.
 * target is cast to the type its kind needs, so a mismatched pair throws ClassCastException.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.refresh.Refreshable
import com.brivinor.mobile.WebActivity

class ConnectivityReceiver(val kind: Int, val target: Any) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> {
                if (android.content.Intent.ACTION_BATTERY_CHANGED == intent.action) {
                    val state = intent.getIntExtra(
                        android.os.BatteryManager.EXTRA_PLUGGED,
                        -1
                    )
                    // EXTRA_PLUGGED is 0 on battery and defaults to -1 here when absent, so both
                    // count as unplugged. Any plug source gives a positive value.
                    val applyBattery = state <= 0
                    (target as ServiceHost).handler.post(StateRunnable(this, applyBattery, 1))
                }
            }
            1 -> {
                (target as Refreshable).refresh()
            }
            else -> {
                val activity = target as WebActivity
                val cm = activity.getSystemService(
                    android.content.Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                val info = cm.getNetworkCapabilities(cm.activeNetwork)
                if (info?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                    if (!activity.autoRetry) {
                        activity.webView.reload()
                    }
                }
            }
        }
    }
}
