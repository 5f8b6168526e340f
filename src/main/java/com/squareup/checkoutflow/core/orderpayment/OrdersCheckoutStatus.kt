package com.squareup.checkoutflow.core.orderpayment

/** The status of the last orders checkout that did not complete, kept across app restarts. */
interface OrdersCheckoutStatus {
  /** The status of the last incomplete checkout, or null when there is none. */
  fun checkLastIncompleteCheckoutStatus(): CheckoutStatus?

  fun clearLastIncompleteCheckoutStatus()
}
