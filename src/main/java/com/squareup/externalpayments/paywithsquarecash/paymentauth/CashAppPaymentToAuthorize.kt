package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer

/** A Cash App payment to authorize: the linked buyer it is taken from. */
data class CashAppPaymentToAuthorize(
  val cashAppBuyer: CashAppBuyer
)
