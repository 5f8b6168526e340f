/*
 * Sends cash drawer connect, disconnect and open events to analytics in up to two event formats,
 * chosen by feature flags. Each public method passes the shared log helper the drawer data and one
 * event builder per format. The helper reads the flags on every call, so a flag change affects the
 * next event. Printer-driven opens produce no events.
 */
package com.squareup.cdx.analytics

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cdx.analytics.PeripheralAnalytics.CashDrawerAnalytics
import com.squareup.cdx.analytics.events.CashDrawerEs1Event
import com.squareup.cdx.analytics.events.CashDrawerEs2Event
import com.squareup.dagger.AppScope
import com.squareup.settings.server.Features
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class RealCashDrawerAnalyticsLogger @Inject constructor(
  private val analytics: Analytics,
  private val features: Features
) : CashDrawerAnalyticsLogger {
  override fun logCashDrawerConnected(cashDrawerAnalytics: CashDrawerAnalytics) =
    analytics.log(cashDrawerAnalytics, ::cashDrawerConnectedEs1Event, CashDrawerEs2Event::forCashDrawerConnected)
  override fun logCashDrawerDisconnected(cashDrawerAnalytics: CashDrawerAnalytics) =
    analytics.log(cashDrawerAnalytics, ::cashDrawerDisconnectedEs1Event, CashDrawerEs2Event::forCashDrawerDisconnected)
  override fun logCashDrawerOpened(cashDrawerAnalytics: CashDrawerAnalytics) =
    analytics.log(cashDrawerAnalytics, ::cashDrawerOpenedEs1Event, CashDrawerEs2Event::forCashDrawerOpened)
  override fun logCashDrawerPrinterDrivenOpen(cashDrawerAnalytics: CashDrawerAnalytics) = Unit // Logs nothing

  /**
   * Takes builders rather than finished events, so an event object is built only when its flag
   * allows it to be logged.
   */
  fun Analytics.log(
    cashDrawerAnalytics: CashDrawerAnalytics,
    cashDrawerEs1Event: (CashDrawerAnalytics) -> CashDrawerEs1Event,
    cashDrawerEs2Event: (CashDrawerAnalytics) -> CashDrawerEs2Event
  ) {
    // ES1 is on unless a flag disables it, while ES2 is off unless its flag enables it. So with
    // neither flag set only ES1 is logged, and with both set only ES2 is logged.
    if (!features.isEnabled(Features.Feature.DISABLE_ES1_LOGGING)) {
      logEvent(cashDrawerEs1Event(cashDrawerAnalytics))
    }
    if (features.isEnabled(Features.Feature.CAN_LOG_CASH_DRAWER_ANALYTICS_EVENTS_TO_ES2)) {
      logEvent(cashDrawerEs2Event(cashDrawerAnalytics))
    }
  }
}
