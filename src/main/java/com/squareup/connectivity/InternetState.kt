/*
 * Whether the device is online; ConnectivityMonitor emits these values.
 */
package com.squareup.connectivity

enum class InternetState {
  CONNECTED,
  NOT_CONNECTED
}
