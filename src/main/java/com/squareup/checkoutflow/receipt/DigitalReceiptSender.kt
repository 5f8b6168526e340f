package com.squareup.checkoutflow.receipt

/**
 * Sends a payment's receipt by email or text, to an address typed in or to one on file (by its
 * id). Each call says whether the receipt was sent.
 */
interface DigitalReceiptSender {
  fun trySendSmsReceipt(paymentId: String?, phoneNumber: String): Boolean

  fun trySendSmsReceiptById(paymentId: String?, phoneId: String): Boolean

  fun trySendEmailReceipt(paymentId: String?, emailAddress: String): Boolean

  fun trySendEmailReceiptById(paymentId: String?, emailId: String): Boolean
}
