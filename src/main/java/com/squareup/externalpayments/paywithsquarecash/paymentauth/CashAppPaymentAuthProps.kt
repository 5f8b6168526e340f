package com.squareup.externalpayments.paywithsquarecash.paymentauth

/** The Cash App payment whose authorization the buyer is shown. */
data class CashAppPaymentAuthProps(
  val preparedCashAppPayment: PreparedCashAppPayment
)
