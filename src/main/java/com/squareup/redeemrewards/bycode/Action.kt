/*
 * Defines the events of the reward-code flow as workflow actions. Applying one either replaces the
 * state with a new RedeemRewardByCodeState built from its data, or emits an output to the parent
 * while leaving the state alone.
 */
package com.squareup.redeemrewards.bycode

import com.squareup.protos.client.coupons.Coupon
import com.squareup.redeemrewards.bycode.RedeemRewardByCodeState.DisplayingReward
import com.squareup.redeemrewards.bycode.RedeemRewardByCodeState.EnterRewardCode
import com.squareup.redeemrewards.bycode.RedeemRewardByCodeState.LookingUpRewardCode
import com.squareup.redeemrewards.bycode.RedeemRewardByCodeState.NoRewardFound
import com.squareup.workflow1.WorkflowAction

internal sealed class Action : WorkflowAction<Unit, RedeemRewardByCodeState, RedeemRewardByCodeOutput>() {

  data class LookupCode(val code: String) : Action()

  data class CodeEntered(val code: String) : Action()

  data class ShowRewardScreen(val code: String, val coupon: Coupon) : Action()

  data class ShowNoRewardScreen(val code: String, val reason: NoRewardFound.ReasonForNoReward) : Action()

  object Close : Action()

  object ShowEnterCode : Action()

  data class ApplyCoupon(val coupon: Coupon) : Action()

  override fun Updater.apply() {
    /**
     * Each branch that changes state carries the code forward into the new state, so later screens
     * still have it.
     */
    when (this@Action) {
      is CodeEntered -> setState(EnterRewardCode(code))
      is LookupCode -> setState(LookingUpRewardCode(code))
      is ShowRewardScreen -> setState(DisplayingReward(code, coupon))
      is ShowNoRewardScreen -> setState(NoRewardFound(code, reason))
      // Returns to code entry with an empty field, unlike CodeEntered, which keeps the typed code.
      ShowEnterCode -> setState(EnterRewardCode(""))
      // The two output branches do not call setState, so the current state is unchanged when the
      // parent receives the result.
      Close -> setOutput(RedeemRewardByCodeOutput.Close)
      is ApplyCoupon -> setOutput(RedeemRewardByCodeOutput.ApplyCoupon(coupon))
    }
  }
}
