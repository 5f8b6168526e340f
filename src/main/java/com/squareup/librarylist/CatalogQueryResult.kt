package com.squareup.librarylist

import com.squareup.shared.catalog.synthetictables.CategoriesAndEmpty
import com.squareup.shared.catalog.synthetictables.LibraryCursor

/** What a [LibraryListSearcher] read, with the state it read it for. */
sealed class CatalogQueryResult {
  abstract val state: LibraryListState

  /** The used categories, and whether the library is empty. */
  data class TopLevelResult(
    override val state: LibraryListState,
    val categoriesAndEmpty: CategoriesAndEmpty
  ) : CatalogQueryResult()

  /** The entries of the state's filter. */
  data class FilterResult(
    override val state: LibraryListState,
    val cursor: LibraryCursor
  ) : CatalogQueryResult()

  /** The entries matching the state's search text. */
  data class SearchByNameResult(
    override val state: LibraryListState,
    val cursor: LibraryCursor
  ) : CatalogQueryResult()
}
