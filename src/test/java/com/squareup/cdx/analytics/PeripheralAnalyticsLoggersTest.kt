/*
 * Checks how RealCashDrawerAnalyticsLogger and RealScaleAnalyticsLogger split events between the
 * ES1 and ES2 logEvent overloads of Analytics, depending on feature flags. FlagsOn turns on
 * exactly the features passed to it, for both isEnabled and enabled. RecordingAnalytics keeps ES1
 * and ES2 events in separate lists and ignores every other logging call. With no flags, a cash
 * drawer event goes to ES1 only. With DISABLE_ES1_LOGGING plus the matching ES2 flag, cash drawer
 * and scale events go to ES2 only.
 */
package com.squareup.cdx.analytics

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterErrorName
import com.squareup.analytics.RegisterReaderName
import com.squareup.analytics.RegisterSelectName
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName
import com.squareup.cdx.analytics.PeripheralAnalytics.CashDrawerAnalytics
import com.squareup.cdx.analytics.PeripheralAnalytics.ScaleAnalytics
import com.squareup.cdx.analytics.events.CashDrawerEs1Event
import com.squareup.cdx.analytics.events.ScaleEs2Event
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.eventstream.v2.AppEvent
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.settings.server.Features.Feature.CAN_LOG_CASH_DRAWER_ANALYTICS_EVENTS_TO_ES2
import com.squareup.settings.server.Features.Feature.CAN_LOG_SCALES_ANALYTICS_EVENTS_TO_ES2
import com.squareup.settings.server.Features.Feature.DISABLE_ES1_LOGGING
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PeripheralAnalyticsLoggersTest {
  /**
   * Membership in the vararg decides each flag, so FlagsOn() with no arguments turns every feature
   * off.
   */
  private class FlagsOn(private vararg val on: Feature) : Features {
    override fun isEnabled(feature: Feature) = feature in on

    override fun enabled(feature: Feature): Observable<Boolean> = Observable.just(isEnabled(feature))
  }

  private class RecordingAnalytics : Analytics {
    /**
     * Events are kept in call order, so single() also asserts that exactly one event arrived.
     */
    val es1 = mutableListOf<EventStreamEvent>()
    val es2 = mutableListOf<AppEvent>()

    override fun logEvent(event: EventStreamEvent) {
      es1 += event
    }

    override fun logEvent(event: AppEvent) {
      es2 += event
    }

    override fun logTap(tapName: RegisterTapName) = Unit
    override fun logAction(actionName: RegisterActionName) = Unit
    override fun logView(viewName: RegisterViewName) = Unit
    override fun logSelect(selectName: RegisterSelectName) = Unit
    override fun logError(errorName: RegisterErrorName) = Unit
    override fun logReaderEvent(readerName: RegisterReaderName) = Unit
  }

  /**
   * Only connection type, manufacturer and model are expected to show up in the scale's ES2 JSON.
   * The other fields, including the empty noReadingDescription, are not.
   */
  private val scale = ScaleAnalytics(
    inputDeviceId = "7",
    manufacturerName = "Acme",
    connectionType = "USB",
    measurementUnit = "lb",
    weightReading = "1.5",
    netOrGross = "net",
    noReadingDescription = "",
    modelName = "S1"
  )

  @Test fun cashDrawerEventsGoToTheSinksTheFlagsAllow() {
    val analytics = RecordingAnalytics()
    // With no flags on, only the ES1 path is in use.
    val logger = RealCashDrawerAnalyticsLogger(analytics, FlagsOn())
    val drawer = CashDrawerAnalytics("USB", "Acme", "D1")

    logger.logCashDrawerConnected(drawer)
    // Two calls but a single ES1 event is expected, so with these flags a printer-driven open logs
    // nothing.
    logger.logCashDrawerPrinterDrivenOpen(drawer)

    val event = analytics.es1.single() as CashDrawerEs1Event
    assertEquals("Cash Drawer Connected", event.es1EventValue)
    assertEquals("Acme", event.manufacturer)
    assertTrue(analytics.es2.isEmpty())

    val es2Only = RecordingAnalytics()
    // Turning off ES1 and allowing cash drawer ES2 moves the same kind of event wholly to ES2.
    RealCashDrawerAnalyticsLogger(
      es2Only, FlagsOn(DISABLE_ES1_LOGGING, CAN_LOG_CASH_DRAWER_ANALYTICS_EVENTS_TO_ES2)
    ).logCashDrawerOpened(drawer)
    assertTrue(es2Only.es1.isEmpty())
    assertEquals(1, es2Only.es2.size)
  }

  @Test fun scaleEs2EventCarriesTheScaleAsJson() {
    val analytics = RecordingAnalytics()
    RealScaleAnalyticsLogger(analytics, FlagsOn(DISABLE_ES1_LOGGING, CAN_LOG_SCALES_ANALYTICS_EVENTS_TO_ES2))
      .logScaleReadFail(scale)

    assertTrue(analytics.es1.isEmpty())
    val event = analytics.es2.single() as ScaleEs2Event
    assertEquals("Scale: Read Fail", event.scales_events_eventvalue)
    // An exact string comparison, so key order and the absence of whitespace both matter.
    assertEquals(
      """{"connectionType":"USB","hardwareManufacturer":"Acme","hardwareModel":"S1"}""",
      event.scales_events_data_rawdata
    )
  }
}
