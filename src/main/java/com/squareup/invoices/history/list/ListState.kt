package com.squareup.invoices.history.list

/**
 * Load status of the list, telling a first-page load from paging.
 */
enum class ListState {
  /**
   * The list is loaded with its current set of items.
   */
  LOADED,

  /**
   * The first page of the list is currently being loaded.
   */
  LOADING_FROM_BEGINNING,

  /**
   * The next page of the list is currently being loaded.
   */
  LOADING_NEXT,

  /**
   * Could not load items in the list.
   */
  ERROR
}
