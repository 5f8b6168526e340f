package com.squareup.connectivity.check

/** Asks the server whether it can be reached. */
interface ConnectivityCheck {
  /** True when the server's status endpoint answered; blocks, so call it off the main thread. */
  fun checkStatusEndpoint(): Boolean
}
