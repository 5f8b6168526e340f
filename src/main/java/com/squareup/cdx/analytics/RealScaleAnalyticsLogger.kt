/*
 * Logs scale connect, disconnect, read success and read failure events in the ES1 format, the ES2
 * format, both or neither, according to two feature flags. Every method follows the same steps:
 * check each cached flag, then build the event with the matching factory and log it.
 */
package com.squareup.cdx.analytics

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cdx.analytics.PeripheralAnalytics.ScaleAnalytics
import com.squareup.cdx.analytics.events.ScaleEs1EventFactory
import com.squareup.cdx.analytics.events.ScaleEs2EventFactory
import com.squareup.dagger.AppScope
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CAN_LOG_SCALES_ANALYTICS_EVENTS_TO_ES2
import com.squareup.settings.server.Features.Feature.DISABLE_ES1_LOGGING
import javax.inject.Inject

@ContributesBinding(AppScope::class)
internal class RealScaleAnalyticsLogger @Inject constructor(
  private val analytics: Analytics,
  private val features: Features
) : ScaleAnalyticsLogger {

  /**
   * Each flag is read once, on first use, and kept for the life of this instance, so a later flag
   * change does not alter what this instance logs. ES1 stays on unless DISABLE_ES1_LOGGING is set.
   */
  private val logEs1: Boolean by lazy { !features.isEnabled(DISABLE_ES1_LOGGING) }
  /**
   * ES2 needs its own flag to be set, so by default only ES1 events are sent.
   */
  private val logEs2: Boolean by lazy { features.isEnabled(CAN_LOG_SCALES_ANALYTICS_EVENTS_TO_ES2) }

  override fun logScaleConnected(scaleAnalytics: ScaleAnalytics) {
    if (logEs1) analytics.logEvent(ScaleEs1EventFactory.forScaleConnected(scaleAnalytics))
    if (logEs2) analytics.logEvent(ScaleEs2EventFactory.forScaleConnected(scaleAnalytics))
  }

  override fun logScaleDisconnected(scaleAnalytics: ScaleAnalytics) {
    if (logEs1) analytics.logEvent(ScaleEs1EventFactory.forScaleDisconnected(scaleAnalytics))
    if (logEs2) analytics.logEvent(ScaleEs2EventFactory.forScaleDisconnected(scaleAnalytics))
  }

  override fun logScaleReadSuccess(scaleAnalytics: ScaleAnalytics) {
    if (logEs1) analytics.logEvent(ScaleEs1EventFactory.forScaleReadSuccess(scaleAnalytics))
    if (logEs2) analytics.logEvent(ScaleEs2EventFactory.forScaleReadSuccess(scaleAnalytics))
  }

  override fun logScaleReadFail(scaleAnalytics: ScaleAnalytics) {
    if (logEs1) analytics.logEvent(ScaleEs1EventFactory.forScaleReadFail (scaleAnalytics))
    if (logEs2) analytics.logEvent(ScaleEs2EventFactory.forScaleReadFail (scaleAnalytics))
  }
}
