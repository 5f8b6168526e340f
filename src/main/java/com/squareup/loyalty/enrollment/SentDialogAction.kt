/*
 * Closes the sent-status dialog by replacing ShowingSentDialog with Sent, which carries the
 * localized confirmation text.
 */
package com.squareup.loyalty.enrollment

import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.SendMyStatusState.Sent
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.SendMyStatusState.ShowingSentDialog
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.EnrolledStatus
import com.squareup.loyalty.enrollment.impl.R
import com.squareup.util.Res
import com.squareup.workflow1.WorkflowAction

internal class SentDialogAction(
  private val status: EnrolledStatus,
  private val res: Res
) : (WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater) {
    // The move to Sent happens only from ShowingSentDialog; from any other send-status state the
    // state is left unchanged.
    if (status.sendMyStatusState is ShowingSentDialog) {
      // Copying status keeps points, tokens and the enrollment flag; only sendMyStatusState
      // changes.
      updater.state = status.copy(
          sendMyStatusState = Sent(
              smsStatusSent = res.getString(R.string.loyalty_enrolled_sent_status_sms)
          )
      )
    }
  }
}
