package com.squareup.externalpayments.paywithsquarecash.paymentauth

/** How the authorization of a Cash App payment ended. */
sealed class CashAppPaymentAuthOutput {
  /** The buyer approved the payment in Cash App. */
  object PaymentAuthorized : CashAppPaymentAuthOutput()

  /** The authorization failed or was given up. */
  object PaymentCancelled : CashAppPaymentAuthOutput()
}
