package com.squareup.librarylist.itemsuggestions

/** The item suggestions of the merchant's kind of business, less those already used. */
interface ItemSuggestionsManager {
  fun getItemSuggestionsCategory(): ItemSuggestionCategory?

  fun getTopLevelItemSuggestions(): List<ItemSuggestion>

  /** Marks a suggestion as made into an item, so it is suggested no more. */
  fun markItemSuggestionAsSaved(suggestionName: String)

  /** Drops a suggestion, so it is suggested no more. */
  fun deleteItemSuggestion(suggestionName: String)
}
