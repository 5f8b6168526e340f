package com.squareup.checkoutflow.analytics

import com.squareup.checkoutflow.receipt.PrintedReceiptData
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** Logged when a paper receipt of an orders payment is sent to the printers. */
class OrdersPaperReceiptEvent(
  printedReceiptData: PrintedReceiptData
) : EventStreamEvent(EventStream.Name.ACTION, "Orders Paper Receipt Printed") {
  private val order_id = printedReceiptData.orderId
  private val payment_id = printedReceiptData.payment.id
}
