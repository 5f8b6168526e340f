package com.squareup.checkoutflow.core.receipt.tasks

/**
 * Queues the receipt choice of a payment (email, text, either by an id on file, or declined), to
 * be sent to the server by the tasks queue. [uniqueKey] makes a retried call count once.
 */
interface ReceiptTaskQueue {
  fun enqueueDeclineReceiptTask(paymentId: String, declined: Boolean, uniqueKey: String)

  fun enqueueEmailReceiptTask(
    paymentId: String,
    emailAddress: String,
    resend: Boolean,
    uniqueKey: String
  )

  fun enqueueEmailReceiptByIdTask(paymentId: String, emailId: String, uniqueKey: String)

  fun enqueueSmsReceiptTask(
    paymentId: String,
    phoneNumber: String,
    resend: Boolean,
    uniqueKey: String
  )

  fun enqueueSmsReceiptByIdTask(paymentId: String, phoneId: String, uniqueKey: String)
}
