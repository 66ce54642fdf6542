/*
 * Runnable that, when run, passes onBattery to the receiver's target cast to ServiceHost.
 */
package app.receiver

class StateRunnable(val receiver: ConnectivityReceiver, val onBattery: Boolean, val kind: Int) : Runnable {
    override fun run() {
        (receiver.target as ServiceHost).applyBattery(onBattery)
    }
}
