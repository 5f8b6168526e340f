/*
 * Reports whether the active network uses Wi-Fi or cellular transport; the system is queried again
 * on every read of a property.
 */
package com.squareup.cdp.internal

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Which networks the device is on when a message is logged. */
internal interface NetworkStatusProvider {
  val isWifi: Boolean

  val isCellular: Boolean

  companion object {
    fun create(context: Context): NetworkStatusProvider {
      val connectivity =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
      return object : NetworkStatusProvider {
        // Returns false when there is no connectivity service, no active network or no
        // capabilities for it, and also when the system throws SecurityException.
        private fun has(transport: Int): Boolean = try {
          val network = connectivity?.activeNetwork
          connectivity?.getNetworkCapabilities(network)?.hasTransport(transport) == true
        } catch (e: SecurityException) {
          false
        }

        override val isWifi: Boolean get() = has(NetworkCapabilities.TRANSPORT_WIFI)

        override val isCellular: Boolean get() = has(NetworkCapabilities.TRANSPORT_CELLULAR)
      }
    }
  }
}
