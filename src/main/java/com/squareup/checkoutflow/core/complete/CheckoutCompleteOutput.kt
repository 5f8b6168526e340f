package com.squareup.checkoutflow.core.complete

/** How the checkout complete screen ended, or what the buyer asked for from it. */
sealed class CheckoutCompleteOutput {
  object BuyerLanguageClicked : CheckoutCompleteOutput()

  object UpdateCustomerClicked : CheckoutCompleteOutput()

  object AddCardClicked : CheckoutCompleteOutput()

  object ExitedManually : CheckoutCompleteOutput()

  /** The screen's timer ran out. */
  object ExitedAutomatically : CheckoutCompleteOutput()
}
