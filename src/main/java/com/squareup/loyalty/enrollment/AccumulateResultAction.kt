/*
 * Turns an accumulate-loyalty result into the enrolled-status state, as the body of a workflow
 * action. It first publishes and logs through the workflow's collaborators, then replaces the
 * state with an EnrolledStatus built from the result's loyalty event and phone token.
 */
package com.squareup.loyalty.enrollment

import com.squareup.loyalty.AccumulateLoyaltyStatusResult
import com.squareup.loyalty.AccumulateLoyaltyStatusResult.ShowRewardProgress
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.SendMyStatusState.Enabled
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.SendMyStatusState.Hidden
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.EnrolledStatus
import com.squareup.loyalty.enrollment.impl.R
import com.squareup.util.Res
import com.squareup.workflow1.WorkflowAction

internal class AccumulateResultAction(
  private val result: AccumulateLoyaltyStatusResult,
  private val workflow: RealInnerLoyaltyEnrollmentWorkflow,
  private val res: Res
) : (WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater) {
    // Only a ShowRewardProgress result manually triggers the loyalty-complete event; other results
    // skip it.
    if (result is ShowRewardProgress) {
      workflow.loyaltyEventPublisher.manuallyTriggerLoyaltyCompleteEvent(result)
    }
    workflow.loyaltyAnalytics.logViewStatusProgressReward(result.loyaltyEvent)
    workflow.loyaltyEnrollmentAnalytics.statusScreenShown(
        isFirstStar = if (result is ShowRewardProgress) {
          result.response.is_first_star
        } else {
          true
        },
        pointsEarnedTotal = result.loyaltyEvent.pointsEarnedTotal,
        loyaltyAccountToken = result.loyaltyEvent.loyaltyAccountToken,
        serverId = result.loyaltyEvent.billIdPair.server_id,
        primaryLocationId = null
    )
    // Held in a local val so the isNullOrBlank check below smart-casts it to a non-null String for
    // Enabled.
    val phoneToken = result.phoneToken
    updater.state = EnrolledStatus(
        pointsEarnedInTransaction = result.loyaltyEvent.pointsEarnedInTransaction,
        currentPointsBalance = if (result is ShowRewardProgress) {
          result.loyaltyEvent.pointsEarnedTotal
        } else {
          null
        },
        sendMyStatusState = if (phoneToken.isNullOrBlank()) {
          Hidden
        } else {
          Enabled(phoneToken, res.getString(R.string.loyalty_enrolled_send_status_sms_action))
        },
        isNewlyEnrolled = if (result is ShowRewardProgress) {
          result.response.is_first_star
        } else {
          true
        },
        loyaltyAccountToken = result.loyaltyEvent.loyaltyAccountToken,
        serverId = result.loyaltyEvent.billIdPair.server_id
    )
  }
}
