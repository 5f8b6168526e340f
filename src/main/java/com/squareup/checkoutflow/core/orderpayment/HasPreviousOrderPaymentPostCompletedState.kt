package com.squareup.checkoutflow.core.orderpayment

/** Allow a state to back up to [OrderPaymentPostCompletedState]. */
interface HasPreviousOrderPaymentPostCompletedState {
  /**
   * Step to resume at when backing up into OrderPaymentPostCompletedState.
   */
  val previousStep: OrderPaymentPostCompletedStateStep
}
