package com.squareup.loyalty.ui

/**
 * One reward tier as a row of [RewardAdapter]: its name, what it costs, the action a tap takes
 * ("Redeem", "Applied"...) and whether a tap does anything.
 */
data class RewardWrapper(
  val title: String,
  val subtitle: String,
  val actionText: String,
  val enabled: Boolean,
  val applied: Boolean,
  val onClick: () -> Unit
)
