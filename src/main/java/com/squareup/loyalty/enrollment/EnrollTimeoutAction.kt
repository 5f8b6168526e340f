/*
 * Handles a timeout in loyalty enrollment by logging it to both analytics trackers, recording a
 * missed loyalty opportunity if the timeout came while loading or on a loyalty screen, and then
 * emitting NewSale. The analytics and the enqueuer come from the workflow passed in, and the state
 * is left unchanged.
 */
package com.squareup.loyalty.enrollment

import com.squareup.protos.client.bills.Tender
import com.squareup.workflow1.WorkflowAction

/**
 * Report that the user has taken too long to interact and return to the sale.
 * Depending on the current state, this is recorded as a missed loyalty opportunity.
 */
internal class EnrollTimeoutAction(
  private val workflow: RealInnerLoyaltyEnrollmentWorkflow
) : WorkflowAction<LoyaltyEnrollmentProps, LoyaltyEnrollmentState, LoyaltyEnrollmentOutput>(){

  override fun Updater.apply() {
    workflow.loyaltyAnalytics.logActionEnrollTimeout(state.javaClass.simpleName)
    workflow.loyaltyEnrollmentAnalytics.enrollmentScreenTimeout(null, null)

    var reason: Tender.LoyaltyDetails.ReasonForNoStars? = null
    // WaitingForLoyaltyEvent maps to RETURNED_DURING_LOADING, while EnrollmentEntry,
    // ShowingRewardTerms and Accumulating map to RETURNED_FROM_LOYALTY_SCREEN; every other state
    // leaves reason null.
    when (state) {
      is LoyaltyEnrollmentState.WaitingForLoyaltyEvent ->
        reason = Tender.LoyaltyDetails.ReasonForNoStars.RETURNED_DURING_LOADING
      is LoyaltyEnrollmentState.EnrollmentEntry ->
        reason = Tender.LoyaltyDetails.ReasonForNoStars.RETURNED_FROM_LOYALTY_SCREEN
      is LoyaltyEnrollmentState.ShowingRewardTerms ->
        reason = Tender.LoyaltyDetails.ReasonForNoStars.RETURNED_FROM_LOYALTY_SCREEN
      is LoyaltyEnrollmentState.Accumulating ->
        reason = Tender.LoyaltyDetails.ReasonForNoStars.RETURNED_FROM_LOYALTY_SCREEN
      else -> {}
    }

    // A null reason skips the enqueue, but NewSale is still emitted below.
    if (reason != null) {
      workflow.missedLoyaltyEnqueuer.enqueueMissedLoyaltyOpportunity(
          reason,
          props.tenderIdPair
      )
    }
    setOutput(
        LoyaltyEnrollmentOutput.NewSale
    )
  }
}
