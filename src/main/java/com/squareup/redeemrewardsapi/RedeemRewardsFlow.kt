package com.squareup.redeemrewardsapi

import com.squareup.container.ContainerTreeKey

/** Opens the screens that redeem a customer's rewards in the current sale. */
interface RedeemRewardsFlow {
  /** The first screen of those, for the sale as it is now. */
  val firstScreen: ContainerTreeKey
}
