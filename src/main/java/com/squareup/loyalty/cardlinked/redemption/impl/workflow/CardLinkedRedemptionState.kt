package com.squareup.loyalty.cardlinked.redemption.impl.workflow

import com.squareup.protos.common.Money

internal sealed class CardLinkedRedemptionState {
  /**
   * Each subclass must supply the teardown worker, so one is available whichever step the flow is
   * in.
   */
  abstract val teardownLifecycleWorker: RealInnerCardLinkedRedemptionWorkflow.Companion.TeardownLifecycleWorker

  /**
   * Reward choice step, which carries no coupon or reward data.
   */
  data class SelectReward(
    override val teardownLifecycleWorker: RealInnerCardLinkedRedemptionWorkflow.Companion.TeardownLifecycleWorker
  ) : CardLinkedRedemptionState()

  /**
   * [CardLinkedRedemptionState] while a reward is being redeemed.
   *
   * @param couponId - the coupon id required for redeeming rewards
   */
  data class RedeemingReward(
    override val teardownLifecycleWorker: RealInnerCardLinkedRedemptionWorkflow.Companion.TeardownLifecycleWorker,
    val couponId: String,
    val rewardName: String
  ) : CardLinkedRedemptionState()

  /**
   * [CardLinkedRedemptionState] that should be used upon the successful completion of redemption.
   */
  data class SuccessRedeemingReward(
    override val teardownLifecycleWorker: RealInnerCardLinkedRedemptionWorkflow.Companion.TeardownLifecycleWorker,
    val rewardName: String,
    val discountAmount: Money
  ) : CardLinkedRedemptionState()

  /**
   * Carries no reward name or amount, unlike the success state.
   */
  data class FailedRedeemingReward(
    override val teardownLifecycleWorker: RealInnerCardLinkedRedemptionWorkflow.Companion.TeardownLifecycleWorker
  ) : CardLinkedRedemptionState()
}
