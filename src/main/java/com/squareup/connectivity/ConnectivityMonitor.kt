package com.squareup.connectivity

import io.reactivex.Observable

/** Whether the device has a network connection, now and as it changes. */
interface ConnectivityMonitor {
  /** The current state first, then each change. */
  fun internetState(): Observable<InternetState>

  fun isConnected(): Boolean
}
