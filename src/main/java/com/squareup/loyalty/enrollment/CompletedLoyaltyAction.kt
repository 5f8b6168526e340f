/*
 * Builds the enrolled-status state from a completed loyalty event, as the update body of a
 * workflow action. It logs the status-progress view and status-screen analytics first, then
 * replaces the state with an EnrolledStatus whose points, enrollment flag and tokens all come from
 * the event used for accumulation.
 */
package com.squareup.loyalty.enrollment

import com.squareup.loyalty.MaybeLoyaltyEvent
import com.squareup.loyalty.MaybeLoyaltyEvent.CompletedLoyaltyEvent
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.SendMyStatusState.Enabled
import com.squareup.loyalty.enrollment.LoyaltyEnrolledStatusScreen.SendMyStatusState.Hidden
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentState.EnrolledStatus
import com.squareup.loyalty.enrollment.impl.R
import com.squareup.util.Res
import com.squareup.workflow1.WorkflowAction

internal class CompletedLoyaltyAction(
  private val event: MaybeLoyaltyEvent,
  private val workflow: RealInnerLoyaltyEnrollmentWorkflow,
  private val res: Res
) : (WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater) {
    // Precondition: the event must be a CompletedLoyaltyEvent; any other MaybeLoyaltyEvent makes
    // this cast throw before any analytics are logged.
    val loyaltyEvent = (event as CompletedLoyaltyEvent).loyaltyEventUsedForAccumulate
    workflow.loyaltyAnalytics.logViewStatusProgressReward(loyaltyEvent)
    workflow.loyaltyEnrollmentAnalytics.statusScreenShown(
        isFirstStar = loyaltyEvent.isNewlyEnrolled,
        pointsEarnedTotal = loyaltyEvent.pointsEarnedTotal,
        loyaltyAccountToken = loyaltyEvent.loyaltyAccountToken,
        serverId = loyaltyEvent.billIdPair.server_id,
        primaryLocationId = null
    )
    val phoneToken = (event as CompletedLoyaltyEvent).phoneToken
    // Unlike the accumulate-result path, the balance is always set and isNewlyEnrolled mirrors the
    // event's own flag.
    updater.state = EnrolledStatus(
        pointsEarnedInTransaction = loyaltyEvent.pointsEarnedInTransaction,
        currentPointsBalance = loyaltyEvent.pointsEarnedTotal,
        sendMyStatusState = if (phoneToken.isNullOrBlank()) {
          Hidden
        } else {
          Enabled(phoneToken, res.getString(R.string.loyalty_enrolled_send_status_sms_action))
        },
        isNewlyEnrolled = loyaltyEvent.isNewlyEnrolled,
        loyaltyAccountToken = loyaltyEvent.loyaltyAccountToken,
        serverId = loyaltyEvent.billIdPair.server_id
    )
  }
}
