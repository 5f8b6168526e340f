/*
 * Identity function on redeem-reward workflow actions, doing the same as the { it } handler that
 * render passes to runningWorker for the contact lookup.
 */
package com.squareup.redeemrewards

import com.squareup.workflow1.WorkflowAction

/** Passes the given action through unchanged. */
internal object RedeemRewardActionCast :
    (WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>) ->
    WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput> {
  override fun invoke(
    action: WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>
  ): WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput> = action
}
