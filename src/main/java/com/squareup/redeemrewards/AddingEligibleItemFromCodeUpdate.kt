/*
 * Builds a state-update function that moves the redeem-reward workflow into
 * AddingEligibleItemFromCode, pairing a coupon entered by code with the props for the
 * add-eligible-item child workflow.
 */
package com.squareup.redeemrewards

import com.squareup.redeemrewards.RedeemRewardState.AddingEligibleItemFromCode
import com.squareup.redeemrewards.addeligible.AddEligibleItemForCouponProps
import com.squareup.redeemrewards.bycode.RedeemRewardByCodeOutput
import com.squareup.redeemrewards.bycode.RedeemRewardByCodeOutput.ApplyCoupon
import com.squareup.workflow1.WorkflowAction

/** Switch to [AddingEligibleItemFromCode] with the coupon of the [ApplyCoupon] output. */
internal class AddingEligibleItemFromCodeUpdate(
  private val output: RedeemRewardByCodeOutput,
  private val maybeEligibleProps: AddEligibleItemForCouponProps
) : (WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<RedeemRewardProps, RedeemRewardState, RedeemRewardOutput>.Updater
  ) {
    // The output must be an ApplyCoupon, or the cast throws ClassCastException. Only the state
    // changes here: no output is set and no coupon is applied yet.
    updater.state = AddingEligibleItemFromCode((output as ApplyCoupon).coupon, maybeEligibleProps)
  }
}
