package com.squareup.librarylist

import com.squareup.librarylist.itemsuggestions.ItemSuggestion

/** What one library list offers besides the catalog's entries. */
interface LegacyLibraryListConfiguration {
  /** The placeholder rows of the top level, in the order they show. */
  val topLevelPlaceholders: List<Placeholder>

  /** Suggested items to create, shown at the top level. */
  val topLevelItemSuggestions: List<ItemSuggestion>

  /** Whether the category placeholders show even when the library is empty. */
  val canAlwaysShowCategoryPlaceholders: Boolean

  val canLongClickOnItem: Boolean

  val canShowEditItemsButton: Boolean

  /** A row of the list that is not a catalog entry. */
  enum class Placeholder {
    ALL_ITEMS,
    ALL_SERVICES,
    ALL_DISCOUNTS,
    ALL_GIFT_CARDS,
    ALL_SURCHARGES,
    CUSTOM_AMOUNT,
    REWARDS_FLOW
  }
}
