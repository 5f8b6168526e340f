package com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStations
import com.squareup.printers.HardwarePrinterTrackerV2
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

/**
 * Emits [ReceiptPrinterStatus] if there is a configured receipt printer that is connected and
 * ready, or not ready for some reason.
 */
class ReceiptPrinterStatusWorkflow @Inject constructor(
  private val printerStations: PrinterStations,
  private val hardwarePrinterTracker: HardwarePrinterTrackerV2
) : StatefulWorkflow<Unit, Unit, Unit, ReceiptPrinterStatus>() {
  override fun initialState(props: Unit, snapshot: Snapshot?) {}

  override fun render(
    renderProps: Unit,
    renderState: Unit,
    context: RenderContext
  ): ReceiptPrinterStatus {
    context.runningWorker(hardwarePrinterTracker.printersConnectionChanged.asWorker()) {
      // Any connection change triggers a new render with a fresh printer status.
      action {}
    }
    return receiptPrinterStatus()
  }

  /**
   * State is Unit and the status is recomputed on every render, so there is nothing to save.
   */
  override fun snapshotState(state: Unit): Snapshot? = null

  /**
   * Ready needs at least one enabled receipt station whose selected printer is known to the
   * tracker. Disconnected means the tracker has no printers at all. Misconfigured means printers
   * exist but none is selected on an enabled receipt station.
   */
  private fun receiptPrinterStatus(): ReceiptPrinterStatus {
    // Does the merchant have printers configured for receipts?
    val receiptPrinterIds = printerStations.getEnabledStationsFor(PrinterStation.Role.RECEIPTS)
        .mapNotNull { it.selectedHardwarePrinterId }

    // Is the printer connected to the POS?
    val receiptPrinters = receiptPrinterIds.mapNotNull {
      // Ids the tracker does not return a printer for are dropped, so a station whose printer is
      // unplugged counts as if it had none.
      hardwarePrinterTracker.getPrinter(it)
    }
    val noPrintersAvailable = hardwarePrinterTracker.availablePrinters().isEmpty()

    return when {
      receiptPrinters.isNotEmpty() -> ReceiptPrinterStatus.Ready
      noPrintersAvailable -> ReceiptPrinterStatus.Unavailable.Disconnected
      else -> ReceiptPrinterStatus.Unavailable.Misconfigured
    }
  }
}
