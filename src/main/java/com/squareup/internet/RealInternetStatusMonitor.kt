/*
 * Classifies the active network by its transports and logs the result as a status event stamped
 * with the clock's current time. logNetworkConnectionStatus calls getNetworkConnection again on
 * each call, so every event reflects the network at logging time.
 */
package com.squareup.internet

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.util.Clock
import javax.inject.Inject

/** Reads the active network from [manager] and logs it as a status event. */
class RealInternetStatusMonitor @Inject constructor(
  private val manager: ConnectivityManager,
  private val analytics: Analytics,
  private val clock: Clock
) : InternetStatusMonitor {

  override fun getNetworkConnection(): InternetConnection {
    // No active network counts as NONE, and so does an active network with no capabilities.
    val network = manager.activeNetwork ?: return InternetConnection.NONE
    val capabilities = manager.getNetworkCapabilities(network) ?: return InternetConnection.NONE
    // Transports are checked in this order, so a network with both wifi and cellular reports WIFI.
    // A network with none of the three is OTHER.
    return when {
      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> InternetConnection.WIFI
      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> InternetConnection.CELLULAR
      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> InternetConnection.ETHERNET
      else -> InternetConnection.OTHER
    }
  }

  override fun logNetworkConnectionStatus() {
    analytics.logEvent(NetworkConnectionEvent(getNetworkConnection(), clock.currentTimeMillis))
  }

  /** A status event naming the network and when it was read. */
  class NetworkConnectionEvent(
    @JvmField val connection: InternetConnection,
    @JvmField val readAtMillis: Long
  ) : EventStreamEvent(EventStream.Name.STATUS, "Network Connection: ${connection.loggingName}")
}
