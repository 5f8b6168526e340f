/*
 * Sets whether the enrollment entry shows a phone error, taking the flag as a second invoke
 * argument rather than at construction.
 */
package com.squareup.loyalty.enrollment

import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.EnrollmentEntry
import com.squareup.workflow1.WorkflowAction

internal class SetEntryFlagAction(
  private val entry: EnrollmentEntry
) : (WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater, Boolean) -> Unit {
  override fun invoke(
    updater: WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater,
    showPhoneError: Boolean
  ) {
    // Copies the captured entry, so its other fields keep the values they had when the action was
    // built.
    updater.state = entry.copy(
        showPhoneError = showPhoneError
    )
  }
}
