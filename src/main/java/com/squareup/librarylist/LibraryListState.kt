package com.squareup.librarylist

import androidx.annotation.StringRes
import com.squareup.catalogapi.CatalogIntegrationController

/**
 * What a library list shows: a [filter], the category it is in when the filter is
 * [Filter.SINGLE_CATEGORY], and the text searched for.
 */
data class LibraryListState(
  val filter: Filter = Filter.ALL_CATEGORIES,
  val currentCategoryId: String? = null,
  val currentCategoryName: String? = null,
  val searchQuery: SearchQuery = SearchQuery("")
) {
  /** The top level lists the categories; every other filter sits one step below it. */
  val isTopLevel: Boolean
    get() = filter == Filter.ALL_CATEGORIES

  enum class Filter {
    ALL_CATEGORIES,
    SINGLE_CATEGORY,
    ALL_ITEMS,
    ALL_SERVICES,
    ALL_DISCOUNTS,
    ALL_GIFT_CARDS,
    ALL_SURCHARGES;

    /**
     * The title of the list this filter shows. Items are titled "items and services" where the
     * partially rolled out catalog features show and [includeServices] is set.
     */
    @StringRes
    fun getStringResId(
      catalogIntegrationController: CatalogIntegrationController,
      includeServices: Boolean
    ): Int = when (this) {
      ALL_CATEGORIES, SINGLE_CATEGORY -> R.string.library_all_categories
      ALL_ITEMS ->
        if (includeServices && catalogIntegrationController.shouldShowPartiallyRolledOutFeature()) {
          R.string.item_library_all_items_and_services
        } else {
          R.string.item_library_all_items
        }
      ALL_SERVICES -> R.string.item_library_all_services
      ALL_DISCOUNTS -> R.string.item_library_all_discounts
      ALL_GIFT_CARDS -> R.string.item_library_all_gift_cards
      ALL_SURCHARGES -> R.string.item_library_all_surcharges
    }
  }

  /** The text typed in the list's search field. */
  data class SearchQuery(val searchText: String) {
    fun isBlank(): Boolean = searchText.isBlank()
  }
}
