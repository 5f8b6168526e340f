/*
 * Leaves the reward-terms state by restoring the enrollment entry stored inside it, with its
 * fields unchanged.
 */
package com.squareup.loyalty.enrollment

import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.ShowingRewardTerms
import com.squareup.workflow1.WorkflowAction

internal class ShowEntryAction(
  private val terms: ShowingRewardTerms
) : (WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater) {
    updater.state = terms.enrollmentEntry
  }
}
