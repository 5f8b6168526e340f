package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.core.receipt.tasks.ReceiptTaskQueue
import java.util.UUID
import javax.inject.Inject

/**
 * Sends the receipt of an order payment by its payment id, through the receipt tasks queue. A
 * receipt is sent once it is queued; without a payment id there is nothing to send it for.
 */
class OrderDigitalReceiptSender @Inject constructor(
  private val receiptTaskQueue: ReceiptTaskQueue
) : DigitalReceiptSender {
  override fun trySendSmsReceipt(paymentId: String?, phoneNumber: String): Boolean =
    paymentId?.let {
      receiptTaskQueue.enqueueSmsReceiptTask(it, phoneNumber, resend = false, uniqueKey = newKey())
    } != null

  override fun trySendSmsReceiptById(paymentId: String?, phoneId: String): Boolean =
    paymentId?.let { receiptTaskQueue.enqueueSmsReceiptByIdTask(it, phoneId, newKey()) } != null

  override fun trySendEmailReceipt(paymentId: String?, emailAddress: String): Boolean =
    paymentId?.let {
      receiptTaskQueue.enqueueEmailReceiptTask(it, emailAddress, resend = false, uniqueKey = newKey())
    } != null

  override fun trySendEmailReceiptById(paymentId: String?, emailId: String): Boolean =
    paymentId?.let { receiptTaskQueue.enqueueEmailReceiptByIdTask(it, emailId, newKey()) } != null

  /** Each receipt sent is its own request; the key makes a retry of it count once. */
  private fun newKey(): String = UUID.randomUUID().toString()
}
