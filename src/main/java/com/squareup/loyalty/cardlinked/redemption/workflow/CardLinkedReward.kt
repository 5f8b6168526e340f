package com.squareup.loyalty.cardlinked.redemption.workflow

/**
 * A reward row of the select-reward screen: the coupon definition [id], its cost as a label and as
 * a bare number, the redeem button's text and the reward's name.
 */
data class CardLinkedReward(
  val id: String,
  val pointsLabel: String,
  val pointsNumber: String,
  val actionButtonText: String,
  val rewardName: String
)
