/*
 * Flattens one print attempt into an ES1 printer event: the printer's hardware info goes to the
 * PrinterEs1Event base, and the timing and outcome become fields of this event.
 */
package com.squareup.cdx.analytics.events

import com.squareup.cdx.analytics.PeripheralAnalytics.PrintAttemptAnalytics
import com.squareup.eventstream.v1.EventStream.Name
import com.squareup.eventstream.v1.EventStream.Name.ACTION

/** An ES1 printer event about one print attempt: its printer, timing and outcome. */
internal class PrintAttemptEs1Event(
  name: Name,
  value: String,
  attempt: PrintAttemptAnalytics
) : PrinterEs1Event(name, value, attempt.hardwareInfo) {
  /**
   * Without timing data, all four timing fields are null; each is read once, when the event is
   * built.
   */
  val enqueuedToConnectAttemptMs = attempt.printTimingData?.enqueuedToConnectAttemptMs
  val connectAttemptIntervalsMs = attempt.printTimingData?.connectAttemptIntervalsMs
  val sentDataToFinishedMs = attempt.printTimingData?.sentDataToFinishedMs
  val totalFromEnqueuedToFinishedMs = attempt.printTimingData?.totalFromEnqueuedToFinishedMs
  val errorMessage: String? = attempt.errorMessage
  val vendorSpecificResult: String? = attempt.vendorSpecificResult
  val portAcquisitionAttempts: Int = attempt.portAcquisitionAttempts
  val portAcquisitionAccumulatedDurationMs: Long = attempt.portAcquisitionAccumulatedDurationMs

  companion object {
    /**
     * A cash drawer opened through a printer is logged as an ACTION event that carries that print
     * attempt.
     */
    fun forPrinterDrivenCashDrawerOpened(attempt: PrintAttemptAnalytics): PrintAttemptEs1Event =
      PrintAttemptEs1Event(ACTION, PeripheralEventValue.PRINTER_DRIVEN_CASH_DRAWER_OPENED.value, attempt)
  }
}
