package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.protos.common.Money

/** How the authorization of a Cash App payment came out. */
sealed class CashAppPaymentAuthorizeResult {
  /** The payment was authorized for [total], [tip] (if any) included. */
  data class Success(
    val total: Money,
    val tip: Money?
  ) : CashAppPaymentAuthorizeResult()

  /** The authorization failed; [message] tells the seller why. */
  data class Failure(val message: String) : CashAppPaymentAuthorizeResult()
}
