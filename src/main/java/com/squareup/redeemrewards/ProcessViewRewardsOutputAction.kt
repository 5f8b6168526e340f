/*
 * Workflow action that turns a view-rewards output into the state for adding an eligible item for
 * the chosen coupon, keeping the viewing-rewards state whose contact is later set as the customer.
 */
package com.squareup.redeemrewards

import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponProps
import com.squareup.workflow1.WorkflowAction

private class ProcessViewRewardsOutputAction(
  private val nextState: RedeemRewardState.ViewingRewards,
  private val output: ViewRewardsOutput,
  private val maybeEligibleProps: AddEligibleItemForCouponProps
) : WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>() {

  override fun Updater.apply() {
    // Only ApplyCoupon outputs are accepted; any other output makes the cast throw.
    state = RedeemRewardState.AddingEligibleItemFromContact(
        this@ProcessViewRewardsOutputAction.nextState,
        (output as ViewRewardsOutput.ApplyCoupon).coupon,
        maybeEligibleProps
    )
  }
}
