package com.squareup.ui.buyer.checkoutcomplete

import com.squareup.CountryCode
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionMade
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt

/** The bill payment just finished, the receipt the buyer chose for it, and the screen's options. */
data class BillCheckoutCompleteProps(
  val payment: Payment,
  val receipt: PaymentReceipt,
  val receiptSelectionMade: ReceiptSelectionMade,
  val isPaymentComplete: Boolean,
  val showCustomerButton: Boolean,
  val canClickAnywhereToContinue: Boolean,
  val merchantCountryCode: CountryCode
)
