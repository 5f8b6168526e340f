/*
 * Workflow action that, only in the adding-from-contact state, applies the pending coupon, sets
 * the customer and emits an add-and-close output; in any other state it does nothing.
 */
package com.squareup.redeemrewards

import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponOutput
import com.squareup.workflow1.WorkflowAction

private class AddMatchingItemFromContactAction(
  private val workflow: RealRedeemRewardWorkflow,
  private val output: AddEligibleItemForCouponOutput
) : WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>() {
  override fun Updater.apply() {
    val state = state
    if (state is RedeemRewardState.AddingEligibleItemFromContact) {
      workflow.holdsCoupons.apply(state.couponToAdd)
      // The customer is the contact held in the kept viewing-rewards state, with both trailing
      // arguments null.
      workflow.holdsCustomer.setCustomer(state.nextState.contact, null, null)
      setOutput(
          RedeemRewardOutput.AddMatchingItemAndClose(
              output as AddEligibleItemForCouponOutput.MatchingItemAdded
          )
      )
    }
  }
}
