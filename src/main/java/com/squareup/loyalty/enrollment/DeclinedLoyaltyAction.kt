/*
 * Moves the workflow to DeclinedLoyalty and emits AutomaticallySkipped, so the parent gets the
 * output in the same action that sets the state.
 */
package com.squareup.loyalty.enrollment

import com.squareup.loyalty.MaybeLoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.DeclinedLoyalty
import com.squareup.workflow1.WorkflowAction

internal class DeclinedLoyaltyAction(
  private val event: MaybeLoyaltyEvent
) : (WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater) {
    // The event must be a LoyaltyEvent; this cast throws for any other kind.
    updater.state = DeclinedLoyalty((event as LoyaltyEvent))
    updater.setOutput(LoyaltyEnrollmentOutput.AutomaticallySkipped)
  }
}
