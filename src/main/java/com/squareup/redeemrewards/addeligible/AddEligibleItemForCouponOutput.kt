package com.squareup.redeemrewards.addeligible

import com.squareup.shared.catalog.synthetictables.LibraryEntry

/** How choosing the item a coupon applies to ended. */
sealed class AddEligibleItemForCouponOutput {
  /** [item] was chosen and added to the cart. */
  data class MatchingItemAdded(val item: LibraryEntry) : AddEligibleItemForCouponOutput()

  /** Nothing was chosen. */
  object Cancelled : AddEligibleItemForCouponOutput()
}
