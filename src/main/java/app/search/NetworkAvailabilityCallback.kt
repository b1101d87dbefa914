/*
 * Hands each network reported as available to the holder's factory function.
 */
package app.search

import android.net.ConnectivityManager
import android.net.Network

class NetworkAvailabilityCallback(private val callback: LazyNetworkHolder) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        callback.factory(network)
    }
}
