/*
 * Binds a seller-cart banner formatter for activity scope whose synchronous check and banner
 * stream both report nothing to show, keeping no state between calls.
 */
package com.squareup.loyaltycheckin.impl.noop

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.loyaltycheckin.LoyaltySellerCartBanner
import com.squareup.loyaltycheckin.LoyaltySellerCartBannerFormatter
import io.reactivex.Observable

/**
 * No-op [LoyaltySellerCartBannerFormatter]. It always emits [LoyaltySellerCartBanner.NoBanner]
 * and never reports an active check-in flow.
 */
@ContributesBinding(ActivityScope::class)
object NoopLoyaltySellerCartBannerFormatter : LoyaltySellerCartBannerFormatter {
  /**
   * Callers can read this directly without subscribing to banner(), and both give the same
   * "nothing active" answer.
   */
  override val isCheckInFlowActiveSynchronous: Boolean
    get() = false

  /**
   * The stream completes right after its single item, so no later banner changes are pushed.
   */
  override fun banner(): Observable<LoyaltySellerCartBanner> =
      Observable.just(LoyaltySellerCartBanner.NoBanner)
}
