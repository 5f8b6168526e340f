/*
 * Builds a state-update function that refreshes a ViewingRewards with the cart's current coupons
 * and customer, doing the same as withLatestHoldsCouponsAction in RealRedeemRewardWorkflow.
 */
package com.squareup.redeemrewards

import com.squareup.redeemrewards.RedeemRewardState.ViewingRewards
import com.squareup.workflow1.WorkflowAction

/** Refresh the [ViewingRewards] state with the latest held coupons. */
internal class WithLatestHoldsCouponsUpdate(
  private val rewards: ViewingRewards,
  private val workflow: RealRedeemRewardWorkflow
) : (WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>.Updater
  ) {
    updater.state = rewards.copy(
        viewRewardsProps = with(workflow) {
          withLatestHoldsCoupons(
              rewards.viewRewardsProps,
              rewards.contact
          )
        }
    )
  }
}
