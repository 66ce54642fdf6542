/*
 * Finds the device's first non-loopback IPv4 address, derives its subnet prefix, and runs PingHost
 * for hosts 1 to 254 concurrently in the caller's scope. The first non-null result in host order
 * goes to ShowFoundHosts on the main dispatcher; without an address, ShowNoNetwork runs instead.
 */
package app.lan

import com.brivinor.mobile.ConnectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.net.Inet4Address
import java.net.NetworkInterface

suspend fun CoroutineScope.LanHostScan(activity: ConnectActivity) {
    delay(1000)

    var myIpAddress: String? = null

    try {
        val networkInterfaces = java.net.NetworkInterface.getNetworkInterfaces()

        if (networkInterfaces != null) {
            for (networkInterface in networkInterfaces) {
                val inetAddresses = networkInterface.inetAddresses

                while (inetAddresses.hasMoreElements()) {
                    val inetAddress = inetAddresses.nextElement()
                    if (inetAddress is Inet4Address && !inetAddress.isLoopbackAddress) {
                        myIpAddress = inetAddress.hostAddress
                        break
                    }
                }
                // The inner break only leaves the address loop; this one stops scanning interfaces
                // too.
                if (myIpAddress != null) break
            }
        }
    } catch (e: Exception) {
    }

    if (myIpAddress == null) {
        withContext(Dispatchers.Main) {
            ShowNoNetwork(activity, null).invoke(null, null)
        }
        return
    }

    val lastDotIndex = myIpAddress.lastIndexOf(".", myIpAddress.length - 1)
    val subnetPrefix =  if (lastDotIndex != -1)
            myIpAddress.substring(0, lastDotIndex)
        else
            myIpAddress

    // Probe every host of the subnet in parallel; the first answer wins
    val deferredResult = (1..254).map { i ->
        async {
            PingHost(subnetPrefix, i, activity, null).invoke(null, null) as String?
        }
    }

    val foundIp : MutableList<String> = mutableListOf()

    // Awaiting in list order prefers the lowest-numbered host that answers, however fast higher
    // ones replied; at most one address is collected.
    for (d in deferredResult) {
        val result = d.await()
        if (result != null) {
            foundIp.add(result)
            deferredResult.forEach { it.cancel() }
            break
        }
    }

    withContext(Dispatchers.Main) {
        ShowFoundHosts(activity, foundIp, null).invoke(null, null)
    }
}
