package com.squareup.ui.orderhub.order.detail

import com.squareup.protos.connect.v2.common.Money

/** Data which is displayed to the user when something goes wrong with an order's details. */
sealed class OrderDetailError {
  /** Whether there is a known action the user can take to dismiss this error. */
  sealed class Dismissable {
    data class Yes(val onDismiss: () -> Unit) : Dismissable()

    object No : Dismissable()
  }

  /** Whether and how this error can be dismissed. */
  abstract val dismissable: Dismissable

  /**
   * Displays some error related to the user's printer setup.
   * @param onDismiss Handler for a UI interaction that indicates user is done with the error.
   */
  class PrinterIssue(val onDismiss: () -> Unit) : OrderDetailError() {
    /**
     * This is computed on every read, so each access returns a new Yes that wraps the same
     * onDismiss.
     */
    override val dismissable: Dismissable
      get() = Dismissable.Yes(onDismiss)
  }

  /**
   * Displays an error related to voiding a payment
   */
  data class VoidPaymentIssue(val amount: Money) : OrderDetailError() {
    /**
     * This is always No, so a void-payment error offers no known action for the user to dismiss
     * it.
     */
    override val dismissable: Dismissable
      get() = Dismissable.No
  }
}
