package com.squareup.librarylist

import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import io.reactivex.Single

/** Reads what a library list shows for its state from the catalog. */
interface LibraryListSearcher {
  /** The top level: the categories, or the one list when only one placeholder is offered. */
  fun topLevelSearch(
    state: LibraryListState,
    topLevelPlaceholders: List<Placeholder>
  ): Single<CatalogQueryResult>

  /** The entries of the state's filter. */
  fun readFromFilter(
    state: LibraryListState,
    topLevelPlaceholders: List<Placeholder>
  ): Single<CatalogQueryResult>

  /** The entries whose names match the state's search text. */
  fun searchByName(
    currentState: LibraryListState,
    topLevelPlaceholders: List<Placeholder>
  ): Single<CatalogQueryResult>
}
