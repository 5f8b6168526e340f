/*
 * Sends the buyer's status by SMS from the enrolled-status screen and moves the send-status option
 * to ShowingSentDialog.
 */
package com.squareup.loyalty.enrollment

import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.SendMyStatusState.Enabled
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.SendMyStatusState.ShowingSentDialog
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.EnrolledStatus
import com.squareup.workflow1.WorkflowAction

internal class SendStatusAction(
  private val status: EnrolledStatus,
  private val workflow: RealInnerLoyaltyEnrollmentWorkflow,
  private val loyaltyAccountToken: String
) : (WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater) {
    // Only Enabled carries a phone token; for any other send-status state nothing is logged, sent
    // or changed.
    if (status.sendMyStatusState is Enabled) {
      workflow.loyaltyEnrollmentAnalytics.sendBuyerStatus(loyaltyAccountToken)
      workflow.loyaltySendStatusSmsPublisher.sendStatusTo(status.sendMyStatusState.phoneToken)

      // The state changes only after the analytics and SMS calls have been made.
      updater.state = status.copy(
          sendMyStatusState = ShowingSentDialog
      )
    }
  }
}
