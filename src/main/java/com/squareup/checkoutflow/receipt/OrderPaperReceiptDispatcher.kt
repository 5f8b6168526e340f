/*
 * Prints an itemized order receipt. The dispatcher checks for target stations and a cart snapshot,
 * then logs an analytics event. It builds the payload with a context localized to the buyer's
 * locale and enqueues it with a job title, using the order ID as the source identifier.
 */
package com.squareup.checkoutflow.receipt

import android.app.Application
import com.squareup.analytics.Analytics
import com.squareup.checkoutflow.analytics.OrdersPaperReceiptEvent
import com.squareup.hardware.R
import com.squareup.locale.LocaleOverrideFactory
import com.squareup.print.OrderPaymentReceiptPayloadFactory
import com.squareup.print.PrinterStation
import com.squareup.print.ReceiptPrintingQueue
import com.squareup.print.payload.ReceiptPayload
import com.squareup.util.Res
import javax.inject.Inject

class OrderPaperReceiptDispatcher @Inject constructor(
  private val res: Res,
  private val payloadFactory: OrderPaymentReceiptPayloadFactory,
  private val receiptPrintingQueue: ReceiptPrintingQueue,
  private val appContext: Application,
  private val analytics: Analytics
) {

  fun printItemizedReceipt(
    renderType: ReceiptPayload.RenderType,
    printedReceiptData: PrintedReceiptData,
    targetStations: List<PrinterStation>
  ) {
    // An empty station list returns before the cart check, so nothing is thrown, logged or
    // printed.
    if (targetStations.isEmpty()) return

    // A missing billsCartProto throws IllegalArgumentException before the analytics event, so
    // nothing is logged or queued for it.
    val orderSnapshotProto =
      printedReceiptData.billsCartProto
        ?: throw IllegalArgumentException("OrderPaymentProps.billsCartProto was not provided for printing.")

    analytics.logEvent(OrdersPaperReceiptEvent(printedReceiptData))

    val localizedContext = LocaleOverrideFactory(appContext, printedReceiptData.buyerLocale)
    val receiptPayload = payloadFactory.createItemizedReceiptPayload(
        printedReceiptData.payment,
        renderType,
        localizedContext,
        printedReceiptData.countryCode,
        orderSnapshotProto,
        printedReceiptData.orderTicketName
    )

    receiptPrintingQueue.enqueueReceipt(
        receiptPayload,
        targetStations,
        renderType,
        getJobTitle(printedReceiptData),
        getSourceIdentifier(printedReceiptData)
    )
  }

  /**
   * The title falls back from the ticket name to the payment's receipt number, then to the generic
   * buyer receipt title. For example, with no ticket name and receipt number "A1", the title is
   * "A1".
   */
  private fun getJobTitle(printedReceiptData: PrintedReceiptData): String {
    return printedReceiptData.orderTicketName ?: (
      printedReceiptData.payment.receiptNumber
        ?: res.getString(R.string.buyer_printed_receipt_title)
      )
  }

  private fun getSourceIdentifier(printedReceiptData: PrintedReceiptData): String {
    return printedReceiptData.orderId
  }
}
