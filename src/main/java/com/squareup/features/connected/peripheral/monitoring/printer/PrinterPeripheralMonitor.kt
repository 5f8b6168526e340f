/*
 * Turns two printer signals into status events: connection changes from the printer tracker, and
 * busy or idle callbacks from the print spooler. Both go through one builder that makes
 * printer-category events keyed by the printer's id, so events from either source about the same
 * printer share a key. The two streams are merged, then filtered to printers that an enabled
 * station uses. The spooler listener exists only while the merged stream is subscribed.
 */
package com.squareup.features.connected.peripheral.monitoring.printer

import com.squareup.features.connected.peripheral.monitoring.EventCategory.PRINTER
import com.squareup.features.connected.peripheral.monitoring.EventPriority
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventProperty
import com.squareup.features.connected.peripheral.monitoring.PeripheralEventProperty.HasProgress
import com.squareup.features.connected.peripheral.monitoring.PeripheralMonitor
import com.squareup.features.connected.peripheral.monitoring.SimplePeripheralEvent
import com.squareup.features.connected.peripheral.monitoring.internal.R
import com.squareup.print.PrintSpooler
import com.squareup.print.PrinterStations
import com.squareup.printers.HardwarePrinter
import com.squareup.printers.HardwarePrinterTrackerV2
import com.squareup.printers.PrinterConnectionChanged
import com.squareup.ui.model.resources.ResourceString
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Reports the printers that an enabled printer station uses (keyed by the printer's id): offline
 * when one disconnects, busy while it prints, ready otherwise. Printers no station uses aren't
 * reported.
 */
class PrinterPeripheralMonitor @Inject constructor(
  private val printerTracker: HardwarePrinterTrackerV2,
  private val printSpooler: PrintSpooler,
  private val printerStations: PrinterStations
) : PeripheralMonitor<SimplePeripheralEvent> {

  /**
   * The getter builds a new stream on each read. The station check runs for every event, so a
   * station enabled or disabled later changes what is reported from then on.
   */
  override val peripheralEventStream: Observable<SimplePeripheralEvent>
    get() = Observable
      .merge(connectionEvents(), activityEvents())
      .filter { printerStations.hasEnabledStationsFor(it.key) }

  /**
   * The when has no else, so it must cover every connection change kind, and each tracker change
   * gives exactly one event.
   */
  private fun connectionEvents(): Observable<SimplePeripheralEvent> =
    printerTracker.printersConnectionChanged.map { change ->
      when (change) {
        is PrinterConnectionChanged.Connected -> event(change.hardwarePrinter, EventPriority.READY, null)
        is PrinterConnectionChanged.Disconnected ->
          event(change.hardwarePrinter, EventPriority.WARNING, R.string.printer_applet_status_offline)
      }
    }

  /**
   * Each subscriber gets its own spooler listener, which turns every activity callback into one
   * event.
   */
  private fun activityEvents(): Observable<SimplePeripheralEvent> =
    Observable.create { emitter ->
      val listener = PrintSpooler.PrinterActivityListener { printer, active ->
        emitter.onNext(
          if (active) {
            // A printer that starts printing is reported as info with the busy text, tagged with
            // HasProgress.
            event(printer, EventPriority.INFO, R.string.printer_applet_status_busy, listOf(HasProgress))
          } else {
            // When printing stops, the printer goes back to ready with no message, the same event
            // a connect gives.
            event(printer, EventPriority.READY, null)
          }
        )
      }
      printSpooler.addPrinterActivityListener(listener)
      // Removing the listener when the stream is disposed stops the spooler from calling an
      // emitter that is no longer listened to.
      emitter.setCancellable { printSpooler.removePrinterActivityListener(listener) }
    }

  /**
   * The properties default to empty, so only busy events carry any. A null messageId leaves the
   * message null instead of wrapping a resource.
   */
  private fun event(
    printer: HardwarePrinter,
    priority: EventPriority,
    messageId: Int?,
    properties: List<PeripheralEventProperty> = emptyList()
  ) = SimplePeripheralEvent(
    category = PRINTER,
    key = printer.id,
    priority = priority,
    message = messageId?.let { ResourceString(it) },
    properties = properties
  )
}
