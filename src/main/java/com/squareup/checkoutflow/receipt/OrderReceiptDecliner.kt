package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.core.receipt.tasks.ReceiptTaskQueue
import java.util.UUID
import javax.inject.Inject

/** Declines the receipt of an order payment by its payment id, through the receipt tasks queue. */
class OrderReceiptDecliner @Inject constructor(
  private val receiptTaskQueue: ReceiptTaskQueue
) : ReceiptDecliner {
  override fun declineReceipt(paymentId: String?) {
    if (paymentId != null) {
      receiptTaskQueue.enqueueDeclineReceiptTask(
          paymentId,
          declined = true,
          uniqueKey = UUID.randomUUID().toString()
      )
    }
  }
}
