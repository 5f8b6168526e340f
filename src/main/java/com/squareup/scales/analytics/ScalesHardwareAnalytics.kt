package com.squareup.scales.analytics

import com.squareup.analytics.Analytics
import com.squareup.scales.ScaleEvent
import com.squareup.scales.ScaleTracker
import javax.inject.Inject

/**
 * Connect and disconnect share one event class and differ only in event name.
 */
public class ScalesHardwareAnalytics @Inject constructor(
  private val analytics: Analytics
) {

  /**
   * Tracks when a scale gets connected to the screen
   */
  public fun logScaleConnected(scale: ScaleTracker.HardwareScale) {
    analytics.logEvent(ScaleLogEvent.ScaleConnectionLogEvent(ScaleEventValue.CONNECTED, scale))
  }

  /**
   * Tracks when a scale gets disconnected from the screen
   */
  public fun logScaleDisconnected(scale: ScaleTracker.HardwareScale) {
    analytics.logEvent(ScaleLogEvent.ScaleConnectionLogEvent(ScaleEventValue.DISCONNECTED, scale))
  }

  /**
   * Tracks when a reading from a ScaleReader is received.
   */
  public fun logScaleReadingEvent(event: ScaleEvent) {
    // Stable readings log READ_SUCCESS and missing readings log READ_FAIL. Unstable readings are
    // dropped, so a fluctuating weight sends no events.
    when (event) {
      is ScaleEvent.StableReadingEvent ->
        analytics.logEvent(
          ScaleLogEvent.ScaleStableReadingLogEvent(ScaleEventValue.READ_SUCCESS, event)
        )
      is ScaleEvent.UnstableReadingEvent -> {
        // not logging unstable reads.
      }
      is ScaleEvent.NoReadingEvent ->
        analytics.logEvent(ScaleLogEvent.ScaleErrorReadingLogEvent(ScaleEventValue.READ_FAIL, event))
    }
  }
}
