/*
 * Workflow action that, only in the adding-from-code state, applies the pending coupon through the
 * workflow's coupon holder and emits an add-and-close output; in any other state it does nothing.
 */
package com.squareup.redeemrewards

import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponOutput
import com.squareup.workflow1.WorkflowAction

private class AddMatchingItemFromCodeAction(
  private val workflow: RealRedeemRewardWorkflow,
  private val output: AddEligibleItemForCouponOutput
) : WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>() {
  override fun Updater.apply() {
    val state = state
    if (state is RedeemRewardState.AddingEligibleItemFromCode) {
      workflow.holdsCoupons.apply(state.couponToAdd)
      // The output must be MatchingItemAdded; any other subtype makes the cast throw.
      setOutput(
          RedeemRewardOutput.AddMatchingItemAndClose(
              output as AddEligibleItemForCouponOutput.MatchingItemAdded
          )
      )
    }
  }
}
