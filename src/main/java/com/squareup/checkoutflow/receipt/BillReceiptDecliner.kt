/*
 * Marks the receipt of the bill's last payment as declined through the receipt sender. The payment
 * id argument is ignored, since the receipt comes from the bill's last payment.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.payment.ReceiptForLastPayment
import com.squareup.receipt.ReceiptSender
import javax.inject.Inject

/** Declines the receipt of the bill's last payment. */
class BillReceiptDecliner @Inject constructor(
  private val receiptForLastPayment: ReceiptForLastPayment,
  private val receiptSender: ReceiptSender
) : ReceiptDecliner {
  override fun declineReceipt(paymentId: String?) {
    receiptSender.receiptDeclined(receiptForLastPayment.requireReceiptForLastPayment())
  }
}
