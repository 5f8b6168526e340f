/*
 * Maps a connected-terminal poll-settings response into pairing and checkout
 * DevicePollingSettings, and turns one DevicePollingSettings into a stream of Unit ticks on a
 * scheduler the caller supplies. toObservable uses the delay and interval directly and derives a
 * poll count from the optional active duration. Without a duration, the ticks never stop.
 */
package com.squareup.common.buyerterminalsettings.polling

import com.squareup.protos.clientnotifier.service.ConnectedTerminalPollSettingsResponse
import com.squareup.protos.clientnotifier.service.PollingSettings
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import timber.log.Timber

fun ConnectedTerminalPollSettingsResponse.toBuyerTerminalPollingSettings(): BuyerTerminalPollingSettings {
  val pairingDevicePollingSettings = pairing_polling_settings.toPollingSettings()
  val checkoutDevicePollingSettings = checkout_polling_settings.toPollingSettings()
  return BuyerTerminalPollingSettings(
      pairingDevicePollingSettings,
      checkoutDevicePollingSettings
  )
}

/**
 * The active duration stays null when unset, and toObservable reads null as polling forever.
 */
fun PollingSettings.toPollingSettings(): DevicePollingSettings {
  return DevicePollingSettings(
      delay_to_first_poll_ms.toInt(),
      poll_interval_ms.toInt(),
      active_polling_duration_ms?.toLong()
  )
}

/**
 * Convert the polling settings into an [Observable] on the [intervalScheduler],
 * with periodic events based on the settings.
 *
 * If the duration is not set, poll forever at the interval.
 */
fun DevicePollingSettings.toObservable(
  intervalScheduler: Scheduler,
  logTag: String? = null
): Observable<Unit> {
  if (logTag != null) {
    Timber.tag(logTag).d(
        "Initialize poller with delay: %dms, polling interval: %dms, maximum polls: %d",
        delayToFirstPollMs,
        pollIntervalMs,
        getCalculatedMaxPolls()
    )
  }
  // With a count, the stream emits exactly maxPolls ticks and then completes. For example, a
  // 10000ms duration at a 3000ms interval gives 3 ticks, because integer division drops the
  // remainder.
  val maxPolls = getCalculatedMaxPolls()
  val baseObservable = if (maxPolls == null) {
    Observable.interval(
        delayToFirstPollMs,
        pollIntervalMs,
        TimeUnit.MILLISECONDS,
        intervalScheduler
    )
  } else {
    Observable.intervalRange(
        0,
        maxPolls,
        delayToFirstPollMs,
        pollIntervalMs,
        TimeUnit.MILLISECONDS,
        intervalScheduler
    )
  }
  // Drops the tick index, so subscribers receive only Unit.
  return baseObservable.map {}
}

/**
 * A non-positive interval yields 0 polls rather than dividing by zero.
 */
private fun DevicePollingSettings.getCalculatedMaxPolls(): Long? {
  return activePollingDurationMs?.let { activeDurationMs ->
    if (pollIntervalMs <= 0) 0 else activeDurationMs / pollIntervalMs
  }
}
