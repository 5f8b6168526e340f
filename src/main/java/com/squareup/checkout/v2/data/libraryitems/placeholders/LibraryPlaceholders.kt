package com.squareup.checkout.v2.data.libraryitems.placeholders

import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem

interface LibraryPlaceholders {
  /**
   * The placeholders shown at the top of the library, depending on whether it has items.
   */
  fun getTopLevelPlaceholders(hasItems: Boolean): List<LibraryItem.Placeholder>
}
