/*
 * Builds eventstream v2 "cashdrawer_events" app events for cash drawer connection and open
 * activity. Each companion factory pairs a PeripheralEventValue string with the JSON string
 * returned by the private toRawData extension. The event name is fixed to "Action" for every
 * instance.
 */
package com.squareup.cdx.analytics.events

import com.squareup.cdx.analytics.PeripheralAnalytics
import com.squareup.eventstream.v2.AppEvent
import kotlinx.serialization.json.Json

class CashDrawerEs2Event(
  val cashdrawer_events_eventvalue: String,
  val cashdrawer_events_data_rawdata: String
) : AppEvent("cashdrawer_events") {
  val cashdrawer_events_eventname: String = "Action"

  companion object {
    fun forCashDrawerConnected(cashDrawerAnalytics: PeripheralAnalytics.CashDrawerAnalytics) = CashDrawerEs2Event(
        PeripheralEventValue.CASH_DRAWER_CONNECTED.value,
        cashDrawerAnalytics.toRawData()
    )

    fun forCashDrawerDisconnected(cashDrawerAnalytics: PeripheralAnalytics.CashDrawerAnalytics) = CashDrawerEs2Event(
        PeripheralEventValue.CASH_DRAWER_DISCONNECTED.value,
        cashDrawerAnalytics.toRawData()
    )

    fun forCashDrawerOpened(cashDrawerAnalytics: PeripheralAnalytics.CashDrawerAnalytics) = CashDrawerEs2Event(
        PeripheralEventValue.CASH_DRAWER_OPENED.value,
        cashDrawerAnalytics.toRawData()
    )

    /**
     * The printer-driven open is reported with PRINTER_DRIVEN_CASH_DRAWER_OPENED, a separate value
     * from the plain CASH_DRAWER_OPENED used by forCashDrawerOpened.
     */
    fun forCashDrawerPrinterDrivenOpen(cashDrawerAnalytics: PeripheralAnalytics.CashDrawerAnalytics) = CashDrawerEs2Event(
        PeripheralEventValue.PRINTER_DRIVEN_CASH_DRAWER_OPENED.value,
        cashDrawerAnalytics.toRawData()
    )

    /**
     * Encodes a CashDrawerEs2Analytics with the default Json instance. The result becomes
     * cashdrawer_events_data_rawdata for every factory above.
     */
    private fun PeripheralAnalytics.CashDrawerAnalytics.toRawData(): String {
      val cashDrawerEs2Analytics = PeripheralAnalytics.CashDrawerEs2Analytics(
          "",
          "",
          ""
      )
      return Json.encodeToString(PeripheralAnalytics.CashDrawerEs2Analytics.serializer(), cashDrawerEs2Analytics)
    }
  }
}
