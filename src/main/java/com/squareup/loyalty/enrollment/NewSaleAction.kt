package com.squareup.loyalty.enrollment

import com.squareup.workflow1.WorkflowAction

/**
 * Notify the hierarchy that it should return the cashier to the live sale.
 */
internal object NewSaleAction : WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>() {
  override fun Updater.apply() {
    setOutput(LoyaltyEnrollmentOutput.NewSale)
  }
}
