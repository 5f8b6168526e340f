package com.squareup.librarylist

import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.librarylist.itemsuggestions.ItemSuggestion

/**
 * A plain library list (for picking an entry, as an invoice's item list does): the given
 * placeholder rows at its top level, no item suggestions, no long clicks and no edit button.
 */
class SimpleLibraryListConfiguration(
  override val topLevelPlaceholders: List<Placeholder>
) : LegacyLibraryListConfiguration {
  override val topLevelItemSuggestions: List<ItemSuggestion> = emptyList()
  override val canAlwaysShowCategoryPlaceholders: Boolean = true
  override val canLongClickOnItem: Boolean = false
  override val canShowEditItemsButton: Boolean = false
}
