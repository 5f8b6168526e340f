package com.squareup.loyalty.enrollment

/** The program's terms and its reward tiers; [onClose] goes back to enrollment. */
class LoyaltyRewardTermsScreen(
  val data: LoyaltyRewardTermsScreenData,
  val onClose: () -> Unit
) : LoyaltyEnrollmentScreen {

  /** The sign-up button's text and the rows of the terms. */
  data class LoyaltyRewardTermsScreenData(
    val signUpButtonCopy: String,
    val items: List<RewardTermsItem>
  )

  /** A row of the terms. */
  sealed class RewardTermsItem {
    /** The program's requirements as [title], over the [subtitle]. */
    data class Header(
      val title: String,
      val subtitle: String
    ) : RewardTermsItem()

    /** A reward tier: what it [cost]s and the reward's [name]. */
    data class Tier(
      val cost: String,
      val name: String
    ) : RewardTermsItem()
  }
}
