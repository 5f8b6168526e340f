package com.squareup.librarylist

import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import io.reactivex.Observable
import mortar.Scoped

/** Moves through a library list (its filters, categories and search) and reads what it shows. */
interface LibraryListManager : Scoped {
  /** What the list shows, again after each move; the latest to new subscribers. */
  val results: Observable<LibraryListResults>

  /** Opens the list a placeholder row stands for (all items, all discounts ...). */
  fun viewPlaceholder(placeholder: Placeholder)

  /** Opens a category's entries. */
  fun viewCategory(category: LibraryEntry)

  /** Back to the top level; false when the list is there already. */
  fun goBack(): Boolean

  /** Shows the entries whose names match [searchText]; a blank text ends the search. */
  fun search(searchText: String)
}
