package com.squareup.cdp.messages

/**
 * What a CDP message says about its own delivery: the [integrations] it is (or isn't) forwarded
 * to, and the [timestamp] (milliseconds since the epoch) it happened at when that isn't the time
 * it was logged.
 */
data class CdpMetadata(
  val integrations: Map<String, Boolean> = emptyMap(),
  val timestamp: Long? = null
) {
  companion object {
    @JvmField val NONE = CdpMetadata()
  }
}
