package com.squareup.checkoutflow.core.orderpayment

/** Allow a state to back up to [OrderPaymentConfirmTenderState]. */
interface HasPreviousOrderPaymentConfirmTenderState {
  /**
   * Step to resume at when backing up into OrderPaymentConfirmTenderState.
   */
  val previousStep: OrderPaymentConfirmTenderStateStep
}
