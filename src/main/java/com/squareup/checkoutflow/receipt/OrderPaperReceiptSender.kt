package com.squareup.checkoutflow.receipt

import com.squareup.print.OrderPrintSettings
import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStations
import com.squareup.print.payload.ReceiptPayload.RenderType
import javax.inject.Inject

/**
 * Prints the receipt of an order payment from its [PrintedReceiptData] on the enabled receipt
 * stations; with no data there is nothing to print.
 */
class OrderPaperReceiptSender @Inject constructor(
  private val printerStations: PrinterStations,
  private val orderPrintSettings: OrderPrintSettings,
  private val paperReceiptDispatcher: OrderPaperReceiptDispatcher
) : PaperReceiptSender {
  override fun supportsPaper(): Boolean =
    printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS)

  override fun supportsFormalPaper(): Boolean =
    supportsPaper() && orderPrintSettings.isFormalReceiptEnabled

  override fun maybePrintReceipt(printedReceiptData: PrintedReceiptData?) {
    printedReceiptData?.let { print(it, RenderType.RECEIPT, receiptStations()) }
  }

  override fun maybePrintFormalReceipt(printedReceiptData: PrintedReceiptData?) {
    printedReceiptData?.let { print(it, RenderType.FORMAL_RECEIPT, receiptStations()) }
  }

  /** Only the stations set to print itemized receipts on their own print it. */
  override fun maybeAutoPrintReceipt(printedReceiptData: PrintedReceiptData?) {
    printedReceiptData?.let { data ->
      print(data, RenderType.RECEIPT, receiptStations().filter { it.isAutoPrintItemizedReceiptsEnabled })
    }
  }

  private fun receiptStations(): List<PrinterStation> =
    printerStations.getEnabledStationsFor(PrinterStation.Role.RECEIPTS)

  private fun print(
    printedReceiptData: PrintedReceiptData,
    renderType: RenderType,
    stations: List<PrinterStation>
  ) {
    paperReceiptDispatcher.printItemizedReceipt(renderType, printedReceiptData, stations)
  }
}
