/*
 * Checks ConnectivityReceiver's kinds: kind 0 turns battery broadcasts into applyBattery calls
 * posted to the host's handler, and kind 1 calls refresh on its target.
 */
package app.receiver

import android.content.Intent
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import app.refresh.Refreshable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectivityReceiverTest {
    @Test
    fun batteryStateReachesTheHostOnItsHandlerAndRefreshKindRefreshes() {
        val states = mutableListOf<Boolean>()
        val host = object : ServiceHost {
            override val handler = Handler(Looper.getMainLooper())
            override fun applyBattery(onBattery: Boolean) {
                states += onBattery
            }
        }
        val context = RuntimeEnvironment.getApplication()
        val battery = ConnectivityReceiver(0, host)
        for (plugged in listOf(0, BatteryManager.BATTERY_PLUGGED_AC)) {
            // Plugged 0 means running on battery, so the expected states are true, then false for
            // AC.
            battery.onReceive(context, Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged))
        }
        // Nothing is applied yet: the calls wait on the main looper until it is idled.
        assertEquals(listOf<Boolean>(), states)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), states)

        var refreshed = 0
        ConnectivityReceiver(1, object : Refreshable {
            override fun refresh() {
                refreshed++
            }
        }).onReceive(context, Intent())
        assertEquals(1, refreshed)
    }
}
