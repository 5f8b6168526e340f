package com.squareup.cardreader.ble

/**
 * Whether the app reconnects to a reader after it disconnected; when it won't, [reason] says why.
 */
class ReconnectMode private constructor(
  val shouldReconnect: Boolean,
  val reason: NoReconnectReason?
) {
  override fun toString(): String =
    if (shouldReconnect) "ReconnectMode(reconnect)" else "ReconnectMode(no reconnect: $reason)"

  companion object {
    @JvmField val RECONNECT = ReconnectMode(true, null)

    @JvmStatic
    fun noReconnect(reason: NoReconnectReason): ReconnectMode = ReconnectMode(false, reason)
  }
}
