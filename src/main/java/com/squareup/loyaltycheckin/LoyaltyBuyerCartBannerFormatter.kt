package com.squareup.loyaltycheckin

import io.reactivex.Observable
import java.util.Locale

/** Tells the buyer's cart what to show while the buyer checks in to loyalty. */
interface LoyaltyBuyerCartBannerFormatter {
  /** The banner to show, in the buyer's [locale], each time it changes. */
  fun banner(locale: Locale): Observable<LoyaltyBuyerCartBanner>
}
