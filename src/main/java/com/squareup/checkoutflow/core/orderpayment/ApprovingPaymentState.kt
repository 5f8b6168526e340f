package com.squareup.checkoutflow.core.orderpayment

import java.util.Locale

/**
 * The states available while approving a payment.
 */
sealed class ApprovingPaymentState(open val buyerLocale: Locale) {

  /**
   * Asking the buyer for their language.
   */
  internal data class BuyerLanguageSelection(override val buyerLocale: Locale) : ApprovingPaymentState(buyerLocale)

  /**
   * Approving the payment through the Reader SDK.
   */
  internal data class ReaderSdkApproving(override val buyerLocale: Locale) : ApprovingPaymentState(buyerLocale)
}
