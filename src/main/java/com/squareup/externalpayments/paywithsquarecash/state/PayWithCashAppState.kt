package com.squareup.externalpayments.paywithsquarecash.state

sealed class PayWithCashAppState {
  /** No pay-with-Cash-App code is on offer. */
  object NoQrAvailable : PayWithCashAppState()

  /** A Cash App buyer has linked; the tender can be taken without the buyer-link screen. */
  data class BuyerLinked(val cashAppBuyer: CashAppBuyer) : PayWithCashAppState()
}
