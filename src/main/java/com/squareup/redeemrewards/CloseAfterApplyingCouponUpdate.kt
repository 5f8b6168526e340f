/*
 * Builds a state-update function that applies a coupon entered by code to the workflow's held
 * coupons and ends the flow with Close. It does the same as the inline branch in
 * RealRedeemRewardWorkflow.render taken when no add-eligible props come back.
 */
package com.squareup.redeemrewards

import com.squareup.redeemrewards.bycode.RedeemRewardByCodeOutput
import com.squareup.redeemrewards.bycode.RedeemRewardByCodeOutput.ApplyCoupon
import com.squareup.workflow1.WorkflowAction

/** Apply the coupon of the [ApplyCoupon] output to the held coupons and close. */
internal class CloseAfterApplyingCouponUpdate(
  private val workflow: RealRedeemRewardWorkflow,
  private val output: RedeemRewardByCodeOutput
) : (WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>.Updater
  ) {
    // The cast throws if the output is not ApplyCoupon. The coupon is applied before Close is
    // emitted, so the cart already holds it when the parent sees the output.
    workflow.holdsCoupons.apply((output as ApplyCoupon).coupon)
    updater.setOutput(RedeemRewardOutput.Close)
  }
}
