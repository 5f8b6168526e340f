/*
 * Prints the receipt of the bill's last payment on the printer stations that have the receipt
 * role. Every print reads that receipt anew when called and hands it to the buyer flow's receipt
 * manager; the PrintedReceiptData argument is ignored.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.payment.ReceiptForLastPayment
import com.squareup.print.OrderPrintSettings
import com.squareup.print.PrinterStation
import com.squareup.print.PrinterStations
import com.squareup.print.payload.ReceiptPayload.RenderType
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager
import javax.inject.Inject

/**
 * Prints the receipt of the bill's last payment through the buyer flow's receipt manager, which
 * waits for the receipt number; the order data is not needed here.
 */
class BillPaperReceiptSender @Inject constructor(
  private val receiptForLastPayment: ReceiptForLastPayment,
  private val printerStations: PrinterStations,
  private val orderPrintSettings: OrderPrintSettings,
  private val buyerFlowReceiptManager: BuyerFlowReceiptManager
) : PaperReceiptSender {
  override fun supportsPaper(): Boolean =
    printerStations.hasEnabledStationsForAnyRoleIn(PrinterStation.Role.RECEIPTS)

  /**
   * A formal receipt needs both an enabled receipt station and formal receipts turned on in the
   * order print settings.
   */
  override fun supportsFormalPaper(): Boolean =
    supportsPaper() && orderPrintSettings.isFormalReceiptEnabled

  override fun maybePrintReceipt(printedReceiptData: PrintedReceiptData?) {
    print(RenderType.RECEIPT)
  }

  override fun maybePrintFormalReceipt(printedReceiptData: PrintedReceiptData?) {
    print(RenderType.FORMAL_RECEIPT)
  }

  /**
   * Whether to print at all is left to the receipt manager's auto-print check.
   */
  override fun maybeAutoPrintReceipt(printedReceiptData: PrintedReceiptData?) {
    buyerFlowReceiptManager
      .maybeAutoPrintReceipt(receiptForLastPayment.requireReceiptForLastPayment())
      .subscribe()
  }

  /**
   * The returned stream is subscribed here with no callbacks, so the print starts at once and its
   * result isn't observed.
   */
  private fun print(renderType: RenderType) {
    buyerFlowReceiptManager
      .maybePrintReceipt(receiptForLastPayment.requireReceiptForLastPayment(), renderType)
      .subscribe()
  }
}
