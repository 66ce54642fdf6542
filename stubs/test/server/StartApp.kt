// The start: Robolectric stands in for the Android host. Launches the activity the manifest names as launcher,
// with the server stand-in running and, if -Dserver.ip is given, that address saved as the last server;
// prints what the screen shows once it settles and where the app went.
package server

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brivinor.mobile.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = ShopServer.start()
        val app = RuntimeEnvironment.getApplication()
        System.getProperty("server.ip", "").takeIf { it.isNotEmpty() }?.let {
            app.getSharedPreferences("ciyuan", 0).edit().putString("last_server_ip", it).commit()
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        val progress = activity.findViewById<View>(R.id.progressBar)
        val until = System.currentTimeMillis() + 30_000
        while (progress.visibility == View.VISIBLE && !activity.isFinishing && System.currentTimeMillis() < until) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val shown = listOf(R.id.ipInput to "ipInput", R.id.manualButtons to "manualButtons", R.id.progressBar to "progressBar")
            .filter { activity.findViewById<View>(it.first).visibility == View.VISIBLE }.map { it.second }
        println("status: " + activity.findViewById<TextView>(R.id.statusText).text)
        println("visible: $shown")
        val next = shadowOf(activity).nextStartedActivity
        println("started: " + (next?.let { "${it.component?.className} server_url=${it.getStringExtra("server_url")}" } ?: "none"))
        server.stop(0)
    }
}
