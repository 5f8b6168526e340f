package com.squareup.loyaltycheckin

import io.reactivex.Observable

/** Tells the seller's cart what to show while a buyer checks in to loyalty. */
interface LoyaltySellerCartBannerFormatter {
  /** Whether a buyer is checking in right now. */
  val isCheckInFlowActiveSynchronous: Boolean

  /** The banner to show, each time it changes. */
  fun banner(): Observable<LoyaltySellerCartBanner>
}
