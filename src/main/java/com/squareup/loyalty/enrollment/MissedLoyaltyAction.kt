/*
 * Records a missed loyalty opportunity for the tender and ends the flow with a NewSale output,
 * leaving the state unchanged.
 */
package com.squareup.loyalty.enrollment

import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent
import com.squareup.protos.client.bills.Tender.LoyaltyDetails.ReasonForNoStars.RETURNED_DURING_LOADING
import com.squareup.workflow1.WorkflowAction

internal class MissedLoyaltyAction(
  private val workflow: RealInnerLoyaltyEnrollmentWorkflow,
  private val props: LoyaltyEnrollmentProps,
  private val loyaltyEvent: LoyaltyEvent?
) : (WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>.Updater) {
    // The reason is always RETURNED_DURING_LOADING, keyed by the tender id pair from props.
    workflow.missedLoyaltyEnqueuer.enqueueMissedLoyaltyOpportunity(
        RETURNED_DURING_LOADING,
        props.tenderIdPair
    )
    // When loyaltyEvent is null, the server id passed to analytics is null as well.
    workflow.loyaltyEnrollmentAnalytics.newSale(loyaltyEvent?.billIdPair?.server_id, null)
    updater.setOutput(LoyaltyEnrollmentOutput.NewSale)
  }
}
