/*
 * Forwards each barcode scanner event to Analytics in up to two formats, an ES1 event and an ES2
 * event, selected by two feature flags. Every method builds both events from the same
 * BarcodeScannerAnalytics value through the matching factory, logging ES1 first and then ES2. With
 * both flags enabled a call logs two events; with ES1 disabled and ES2 not enabled it logs none.
 */
package com.squareup.cdx.analytics

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cdx.analytics.events.BarcodeScannerEs1Event
import com.squareup.cdx.analytics.events.BarcodeScannerEs2Event
import com.squareup.dagger.AppScope
import com.squareup.settings.server.Features
import javax.inject.Inject

/**
 * Anvil binds this class as the BarcodeScannerAnalyticsLogger implementation in AppScope.
 */
@ContributesBinding(AppScope::class)
class RealBarcodeScannerAnalyticsLogger @Inject constructor(
  private val analytics: Analytics,
  private val features: Features
) : BarcodeScannerAnalyticsLogger {

  /**
   * Evaluated on the first logging call and cached for this instance's lifetime, so later changes
   * to the flag are not seen here; ES1 logging stays on unless DISABLE_ES1_LOGGING is enabled.
   */
  private val logEs1 by lazy {
    !features.isEnabled(Features.Feature.DISABLE_ES1_LOGGING)
  }

  /**
   * Also cached on first use, but opt-in: ES2 events are logged only when this flag is enabled at
   * that moment.
   */
  private val logEs2 by lazy {
    features.isEnabled(Features.Feature.CAN_LOG_BARCODE_SCANNER_ANALYTICS_EVENTS_TO_ES2)
  }

  /**
   * The two checks are independent, so ES2 logging does not depend on whether ES1 logging is
   * disabled.
   */
  override fun logBarcodeScannerConnected(barcodeScannerAnalytics: PeripheralAnalytics.BarcodeScannerAnalytics) {
    if (logEs1) {
      analytics.logEvent(BarcodeScannerEs1Event.forBarcodeScannerConnected(barcodeScannerAnalytics))
    }
    if (logEs2) {
      analytics.logEvent(BarcodeScannerEs2Event.forBarcodeScannerConnected(barcodeScannerAnalytics))
    }
  }

  override fun logBarcodeScannerDisconnected(barcodeScannerAnalytics: PeripheralAnalytics.BarcodeScannerAnalytics) {
    if (logEs1) {
      analytics.logEvent(BarcodeScannerEs1Event.forBarcodeScannerDisconnected(barcodeScannerAnalytics))
    }
    if (logEs2) {
      analytics.logEvent(BarcodeScannerEs2Event.forBarcodeScannerDisconnected(barcodeScannerAnalytics))
    }
  }

  override fun logBarcodeScannerSuccessfulScan(barcodeScannerAnalytics: PeripheralAnalytics.BarcodeScannerAnalytics) {
    if (logEs1) {
      analytics.logEvent(BarcodeScannerEs1Event.forBarcodeScannerSuccessfulScan(barcodeScannerAnalytics))
    }
    if (logEs2) {
      analytics.logEvent(BarcodeScannerEs2Event.forBarcodeScannerSuccessfulScan(barcodeScannerAnalytics))
    }
  }

  /**
   * Follows the same two-flag pattern, using the unexpected-modifier factories.
   */
  override fun logBarcodeScannerUnexpectedModifier(barcodeScannerAnalytics: PeripheralAnalytics.BarcodeScannerAnalytics) {
    if (logEs1) {
      analytics.logEvent(BarcodeScannerEs1Event.forBarcodeScannerUnexpectedModifier(barcodeScannerAnalytics))
    }
    if (logEs2) {
      analytics.logEvent(BarcodeScannerEs2Event.forBarcodeScannerUnexpectedModifier(barcodeScannerAnalytics))
    }
  }

  /**
   * The unsupported-modifier event is likewise sent to ES1 first and then to ES2, each only if its
   * flag allows.
   */
  override fun logBarcodeScannerUnsupportedModifier(barcodeScannerAnalytics: PeripheralAnalytics.BarcodeScannerAnalytics) {
    if (logEs1) {
      analytics.logEvent(BarcodeScannerEs1Event.forBarcodeScannerUnsupportedModifier(barcodeScannerAnalytics))
    }
    if (logEs2) {
      analytics.logEvent(BarcodeScannerEs2Event.forBarcodeScannerUnsupportedModifier(barcodeScannerAnalytics))
    }
  }
}
