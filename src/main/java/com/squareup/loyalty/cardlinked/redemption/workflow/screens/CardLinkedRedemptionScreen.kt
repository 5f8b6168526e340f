package com.squareup.loyalty.cardlinked.redemption.workflow.screens

import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedReward
import com.squareup.workflow.pos.legacy.LayerRendering

/** One of the card-linked redemption screens. */
sealed interface CardLinkedRedemptionScreen : LayerRendering

/** The texts of the select-reward screen and the rewards it lists. */
data class CardLinkedRedemptionSelectRewardScreenData(
  val noThanks: String,
  val title: String,
  val subtitle: String,
  val pointsAvailable: String,
  val rewards: List<CardLinkedReward>
)

/** The buyer picks a reward to redeem ([onRewardSelected] with its id and name) or declines. */
class CardLinkedRedemptionSelectRewardScreen(
  val screenData: CardLinkedRedemptionSelectRewardScreenData,
  val onRewardSelected: (couponId: String, rewardName: String) -> Unit,
  val onNoThanks: () -> Unit
) : CardLinkedRedemptionScreen

/** The texts shown while the chosen reward is redeemed. */
data class CardLinkedRedemptionLoadingScreenData(
  val title: String,
  val subtitle: String
)

/** Shown while the chosen reward is redeemed and applied to the sale. */
data class CardLinkedRedemptionLoadingScreen(
  val screenData: CardLinkedRedemptionLoadingScreenData
) : CardLinkedRedemptionScreen

/** The failure message, shown for [timeoutSeconds]. */
data class CardLinkedRedemptionFailureScreenData(
  val errorMessage: String,
  val timeoutSeconds: Long
)

/** Redeeming the reward failed. */
data class CardLinkedRedemptionFailureScreen(
  val screenData: CardLinkedRedemptionFailureScreenData
) : CardLinkedRedemptionScreen

/** The success message, shown for [timeoutSeconds]. */
data class CardLinkedRedemptionSuccessScreenData(
  val successMessage: String,
  val timeoutSeconds: Long
)

/** The reward was redeemed and applied to the sale. */
data class CardLinkedRedemptionSuccessScreen(
  val screenData: CardLinkedRedemptionSuccessScreenData
) : CardLinkedRedemptionScreen
