package com.squareup.loyalty.enrollment

import com.squareup.workflow1.WorkflowAction

/**
 * Transition to [LoyaltyEnrollmentState.DeclinedLoyalty] and indicate that the enrollment
 * was skipped automatically.
 */
internal object DeclineLoyaltyAction : WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>() {
  override fun Updater.apply() {
    state = LoyaltyEnrollmentState.DeclinedLoyalty(null)
    setOutput(LoyaltyEnrollmentOutput.AutomaticallySkipped)
  }
}
