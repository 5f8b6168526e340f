package com.squareup.ui.buyer.receipt

import com.squareup.CountryCode
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt

/** The bill payment whose [receipt] the buyer is asked about, and how the receipt screen behaves. */
data class BillReceiptProps(
  val payment: Payment,
  val receipt: PaymentReceipt,
  val supportsSms: Boolean,
  val showCustomerButton: Boolean,
  val isPaymentComplete: Boolean,
  val canClickAnywhereToContinue: Boolean,
  val merchantCountryCode: CountryCode,
  val displayName: String?
)
