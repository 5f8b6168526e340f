package com.squareup.internet

/** Reports the device's network connection to the logs. */
interface InternetStatusMonitor {
  /** Logs the current network connection, as after a connectivity change. */
  fun logNetworkConnectionStatus()

  /** The kind of the active network, [InternetConnection.NONE] when there is none. */
  fun getNetworkConnection(): InternetConnection
}
