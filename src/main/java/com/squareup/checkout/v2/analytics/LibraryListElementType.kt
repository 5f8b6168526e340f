package com.squareup.checkout.v2.analytics

/**
 * What a library list shows (its current view) or what a tapped row is. [name] is the value the
 * analytics events send.
 */
sealed class LibraryListElementType(val name: String) {
  object NotRestricted : LibraryListElementType("NotRestricted")

  sealed class ItemType(name: String) : LibraryListElementType(name) {
    object Item : ItemType("Item")
    object Discount : ItemType("Discount")
    object Category : ItemType("Category")
  }

  sealed class LibraryType(name: String) : LibraryListElementType(name) {
    object AllItems : LibraryType("AllItems")
    object AllDiscounts : LibraryType("AllDiscounts")
    object AllGiftCards : LibraryType("AllGiftCards")
    object RedeemRewards : LibraryType("RedeemRewards")
  }
}
