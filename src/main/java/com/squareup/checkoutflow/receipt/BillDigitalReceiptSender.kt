package com.squareup.checkoutflow.receipt

import com.squareup.payment.ReceiptForLastPayment
import com.squareup.receipt.ReceiptSender
import javax.inject.Inject

/**
 * Sends the receipt of the bill's last payment; the payment id is not needed for it. An id on
 * file names the payment's own default contact, so those receipts go to that default.
 */
class BillDigitalReceiptSender @Inject constructor(
  private val receiptForLastPayment: ReceiptForLastPayment,
  private val receiptSender: ReceiptSender
) : DigitalReceiptSender {
  override fun trySendSmsReceipt(paymentId: String?, phoneNumber: String): Boolean =
    receiptSender.trySendSmsReceipt(receiptForLastPayment.requireReceiptForLastPayment(), phoneNumber)

  override fun trySendSmsReceiptById(paymentId: String?, phoneId: String): Boolean {
    receiptSender.sendSmsReceiptToDefault(receiptForLastPayment.requireReceiptForLastPayment())
    return true
  }

  override fun trySendEmailReceipt(paymentId: String?, emailAddress: String): Boolean =
    receiptSender.trySendEmailReceipt(
        receiptForLastPayment.requireReceiptForLastPayment(), emailAddress
    )

  override fun trySendEmailReceiptById(paymentId: String?, emailId: String): Boolean {
    receiptSender.sendEmailReceiptToDefault(receiptForLastPayment.requireReceiptForLastPayment())
    return true
  }
}
