package com.squareup.librarylist

import com.squareup.librarylist.LibraryListState.Filter

/**
 * The state of checkout's library list that outlives the screen: the filter, and the category
 * shown when the filter is [Filter.SINGLE_CATEGORY].
 */
data class CheckoutLibraryListState(
  val filter: Filter,
  val currentCategoryId: String? = null,
  val currentCategoryName: String? = null
) {
  fun toLibraryListState(): LibraryListState =
    LibraryListState(filter, currentCategoryId, currentCategoryName)
}
