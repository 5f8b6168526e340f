package com.squareup.checkoutflow.core.orderpayment

/** Allow a state to back up to [OrderPaymentPostApprovedState]. */
interface HasPreviousOrderPaymentPostApprovedState {
  /**
   * Step to resume at when backing up into OrderPaymentPostApprovedState.
   */
  val previousStep: OrderPaymentPostApprovedStateStep
}
