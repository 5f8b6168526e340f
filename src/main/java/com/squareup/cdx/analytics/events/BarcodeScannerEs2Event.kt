/*
 * Builds eventstream v2 "scanner_events" app events for barcode scanner activity. Each companion
 * factory pairs one PeripheralEventValue string with JSON raw data built from the scanner's
 * analytics. The private toEs2RawData extension does that conversion: it copies the connection
 * type, manufacturer name and model name into a BarcodeScannerEs2Analytics and encodes it with
 * kotlinx.serialization. The event name is fixed to "Action" for every instance, so only the value
 * and the raw data vary between events.
 */
package com.squareup.cdx.analytics.events

import com.squareup.cdx.analytics.PeripheralAnalytics
import com.squareup.eventstream.v2.AppEvent
import kotlinx.serialization.json.Json

/**
 * The property names carry the same scanner_events prefix as the catalog name passed to AppEvent.
 * The value holds a PeripheralEventValue string, and the raw data holds a JSON object.
 */
class BarcodeScannerEs2Event(
  val scanner_events_eventvalue: String,
  val scanner_events_data_rawdata: String
) : AppEvent("scanner_events") {
  val scanner_events_eventname: String = "Action"

  companion object {
    fun forBarcodeScannerConnected(barcodeScannerAnalytics: PeripheralAnalytics.BarcodeScannerAnalytics) = BarcodeScannerEs2Event(
      PeripheralEventValue.BARCODE_SCANNER_CONNECTED.value,
      barcodeScannerAnalytics.toEs2RawData()
    )

    fun forBarcodeScannerDisconnected(barcodeScannerAnalytics: PeripheralAnalytics.BarcodeScannerAnalytics) = BarcodeScannerEs2Event(
      PeripheralEventValue.BARCODE_SCANNER_DISCONNECTED.value,
      barcodeScannerAnalytics.toEs2RawData()
    )

    fun forBarcodeScannerSuccessfulScan(barcodeScannerAnalytics: PeripheralAnalytics.BarcodeScannerAnalytics) = BarcodeScannerEs2Event(
      PeripheralEventValue.BARCODE_SCANNER_SUCCESSFUL_SCAN.value,
      barcodeScannerAnalytics.toEs2RawData()
    )

    fun forBarcodeScannerUnexpectedModifier(barcodeScannerAnalytics: PeripheralAnalytics.BarcodeScannerAnalytics) = BarcodeScannerEs2Event(
      PeripheralEventValue.BARCODE_SCANNER_UNEXPECTED_MODIFIER.value,
      barcodeScannerAnalytics.toEs2RawData()
    )

    fun forBarcodeScannerUnsupportedModifier(barcodeScannerAnalytics: PeripheralAnalytics.BarcodeScannerAnalytics) = BarcodeScannerEs2Event(
      PeripheralEventValue.BARCODE_SCANNER_UNSUPPORTED_MODIFIER.value,
      barcodeScannerAnalytics.toEs2RawData()
    )

    /**
     * Only three fields are copied, so any other properties of BarcodeScannerAnalytics are left
     * out of the payload. Encoding uses the default Json instance, so the output is compact and
     * its keys follow the serializer's property names.
     */
    private fun PeripheralAnalytics.BarcodeScannerAnalytics.toEs2RawData(): String {
      val barcodeScannerEs2Analytics = PeripheralAnalytics.BarcodeScannerEs2Analytics(
          connectionType,
          manufacturerName,
          modelName
      )
      return Json.encodeToString(PeripheralAnalytics.BarcodeScannerEs2Analytics.serializer(), barcodeScannerEs2Analytics)
    }
  }
}
