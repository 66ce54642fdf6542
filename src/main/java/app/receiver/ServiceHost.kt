/*
 * Receiver target that supplies a Handler for posting and takes battery state.
 */
package app.receiver

import android.os.Handler

interface ServiceHost {
    val handler: Handler

    fun applyBattery(onBattery: Boolean)
}
