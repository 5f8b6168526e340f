package com.squareup.librarylist

import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.shared.catalog.synthetictables.LibraryCursor

/** What a library list shows for [currentState]: its [placeholders], then [cursor]'s entries. */
data class LibraryListResults(
  val currentState: LibraryListState,
  val cursor: LibraryCursor?,
  val placeholders: List<Placeholder>
)
