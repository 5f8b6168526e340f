package com.squareup.externalpayments.paywithsquarecash.state

import com.squareup.protos.clientnotifier.service.PollingSettings

/**
 * How to poll for a linked Cash App buyer, in milliseconds: the wait before the first poll, the
 * wait between polls and how long to keep polling.
 */
data class PayWithCashPollingSettings(
  val delayToFirstPollMs: Long,
  val pollingIntervalMs: Long,
  val maxPollingDurationMs: Long
) {
  companion object {
    /** The settings the server sent; a field it left out is 0. */
    fun fromProto(settings: PollingSettings?): PayWithCashPollingSettings =
      PayWithCashPollingSettings(
        settings?.delay_to_first_poll_ms ?: 0L,
        settings?.polling_interval_ms ?: 0L,
        settings?.max_polling_duration_ms ?: 0L
      )
  }
}

/**
 * How many polls fit in the settings' polling duration after the first one: at least one, e.g. 3
 * for an interval of 2000 ms over 5000 ms.
 */
internal fun getMaxPollingCount(settings: PayWithCashPollingSettings): Long {
  if (settings.pollingIntervalMs <= 0L) return 1L
  return (settings.maxPollingDurationMs / settings.pollingIntervalMs).coerceAtLeast(0L) + 1L
}
