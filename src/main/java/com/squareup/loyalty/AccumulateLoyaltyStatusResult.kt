package com.squareup.loyalty

import com.squareup.loyalty.MaybeLoyaltyEvent.LoyaltyEvent

/** How accruing a sale's points to the buyer who enrolls ended. */
sealed class AccumulateLoyaltyStatusResult {
  /**
   * The points were accrued: the buyer's balance when known, the points earned, their account and
   * phone tokens, the bill's server token and whether this enrolled them.
   */
  data class AccumulateLoyaltyStatusSucceeded(
    val currentPoints: Int?,
    val pointsEarned: Int,
    val loyaltyAccountToken: String?,
    val phoneToken: String?,
    val billServerToken: String,
    val isNewlyEnrolled: Boolean
  ) : AccumulateLoyaltyStatusResult()

  /** The server did not answer in time for the sale of [loyaltyEvent]. */
  data class ShowAllDone(val loyaltyEvent: LoyaltyEvent) : AccumulateLoyaltyStatusResult()

  /** The server refused or could not be reached for the sale of [loyaltyEvent]. */
  data class AccumulateLoyaltyStatusFailed(val loyaltyEvent: LoyaltyEvent) : AccumulateLoyaltyStatusResult()
}
