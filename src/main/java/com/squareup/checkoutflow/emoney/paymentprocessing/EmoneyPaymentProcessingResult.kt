package com.squareup.checkoutflow.emoney.paymentprocessing

/** How an e-money payment ended. */
sealed class EmoneyPaymentProcessingResult {
  /** The card was charged. */
  object Success : EmoneyPaymentProcessingResult()

  /** The payment was given up. */
  object Abort : EmoneyPaymentProcessingResult()
}
