/*
 * Holds search screen state: the typed and dispatched query text, a redo switch, progress, results
 * and an error flag.
 */
package com.squareup.ui.orderhub.search

import com.squareup.sdk.orders.api.models.Order

data class SearchState(
  val isInSearchContext: Boolean,
  val searchText: String,
  val dispatchedSearchText: String,
  val redoSearchSwitch: Boolean,
  val isSearching: Boolean,
  val searchResults: List<Order>,
  val searchError: Boolean
)
