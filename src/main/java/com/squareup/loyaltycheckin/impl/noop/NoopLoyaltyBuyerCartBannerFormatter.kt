/*
 * Supplies a buyer-cart banner formatter for activity scope that never shows a loyalty banner and
 * keeps no state.
 */
package com.squareup.loyaltycheckin.impl.noop

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.loyaltycheckin.LoyaltyBuyerCartBanner
import com.squareup.loyaltycheckin.LoyaltyBuyerCartBannerFormatter
import io.reactivex.Observable
import java.util.Locale

/**
 * No-op [LoyaltyBuyerCartBannerFormatter]. The banner function immediately emits
 * [LoyaltyBuyerCartBanner.NoBanner].
 */
@ContributesBinding(ActivityScope::class)
object NoopLoyaltyBuyerCartBannerFormatter : LoyaltyBuyerCartBannerFormatter {
  /**
   * The locale is ignored; Observable.just emits NoBanner once and then completes, so subscribers
   * never receive a later banner.
   */
  override fun banner(locale: Locale): Observable<LoyaltyBuyerCartBanner> =
      Observable.just(LoyaltyBuyerCartBanner.NoBanner)
}
