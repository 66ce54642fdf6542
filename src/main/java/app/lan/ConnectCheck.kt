/*
 * Runs ReachabilityCheck on the IO dispatcher, casts its result to Boolean, and passes it with
 * activity and host to ApplyResult on Main.
 */
package app.lan

import com.brivinor.mobile.ConnectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConnectCheck(activity: ConnectActivity, host: String) {
    val reachable = withContext(Dispatchers.IO) {
        ReachabilityCheck(activity, host, null).invoke(null, null) as Boolean
    }
    withContext(Dispatchers.Main) {
        ApplyResult(reachable, activity, host, null).invoke(null, null)
    }
}
