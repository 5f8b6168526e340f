package com.squareup.librarylist

import com.squareup.checkout.v2.analytics.CheckoutAppletAnalytics
import com.squareup.checkout.v2.analytics.LibraryListElementType
import com.squareup.checkout.v2.analytics.SourcePageIdentifier.FromLibrary
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.synthetictables.LibraryEntry

/** Reports taps on the library list's rows to the checkout applet's analytics. */
object CheckoutAppletAnalyticsUtil {

  /** A tapped catalog row: a category, a discount, or else an item. */
  @JvmStatic fun logLibraryEntryTapped(
    analytics: CheckoutAppletAnalytics,
    entry: LibraryEntry
  ) {
    val elementType = when (entry.type) {
      CatalogModelObjectType.CATEGORY -> LibraryListElementType.ItemType.Category
      CatalogModelObjectType.DISCOUNT -> LibraryListElementType.ItemType.Discount
      else -> LibraryListElementType.ItemType.Item
    }
    analytics.tapItemInPage(elementType, FromLibrary, entry.objectId)
  }

  /**
   * A tapped placeholder row that opens a library (all items, discounts, gift cards or rewards);
   * the others have no library type and are not reported.
   */
  @JvmStatic fun logPlaceholderTapped(
    analytics: CheckoutAppletAnalytics,
    placeholder: Placeholder
  ) {
    val libraryType = when (placeholder) {
      Placeholder.ALL_ITEMS -> LibraryListElementType.LibraryType.AllItems
      Placeholder.ALL_DISCOUNTS -> LibraryListElementType.LibraryType.AllDiscounts
      Placeholder.ALL_GIFT_CARDS -> LibraryListElementType.LibraryType.AllGiftCards
      Placeholder.REWARDS_FLOW -> LibraryListElementType.LibraryType.RedeemRewards
      else -> return
    }
    analytics.tapItemInPage(libraryType, FromLibrary)
  }
}
