package com.squareup.checkoutflow.core.orderpayment

/** Whether the checkout on screen may still be cancelled, and how. */
sealed class CheckoutCancelableStatus {
  /** The checkout may be cancelled: [cancelCheckout] cancels it. */
  class CheckoutCancelable(val cancelCheckout: () -> Unit) : CheckoutCancelableStatus()

  /** The checkout has gone too far to be cancelled. */
  object CheckoutNotCancelable : CheckoutCancelableStatus()
}
