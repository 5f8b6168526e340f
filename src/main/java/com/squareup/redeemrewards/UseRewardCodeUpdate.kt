/*
 * Builds a state-update function that moves to reward-code entry, keeping the current state's
 * search term and remembering the rewards view it came from.
 */
package com.squareup.redeemrewards

import com.squareup.redeemrewards.RedeemRewardState.UsingRewardCode
import com.squareup.redeemrewards.RedeemRewardState.ViewingRewards
import com.squareup.workflow1.WorkflowAction

/** Switch to [UsingRewardCode], keeping the current search term. */
internal class UseRewardCodeUpdate(private val fromViewingRewards: ViewingRewards) :
    (WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>.Updater
  ) {
    // Unlike useRewardCodeAction, fromViewingRewards is required, so the Close branch in render
    // that uses !! on it always has a value.
    updater.state = UsingRewardCode(updater.state.searchTerm, fromViewingRewards)
  }
}
