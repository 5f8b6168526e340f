package com.squareup.checkoutflow.core.buyercheckout

import java.util.Locale

/** How buyer checkout ended. */
sealed class BuyerCheckoutOutput {
  /** Checkout was canceled, with the seller's permission; the buyer had chosen [buyerLocale]. */
  data class Canceled(val buyerLocale: Locale) : BuyerCheckoutOutput()
}
