/*
 * Single-method callback that a kind 1 ConnectivityReceiver calls on receive.
 */
package app.refresh

interface Refreshable {
    fun refresh()
}
