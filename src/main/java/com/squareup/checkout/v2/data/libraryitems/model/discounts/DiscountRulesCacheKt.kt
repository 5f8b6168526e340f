@file:JvmName("DiscountRulesCacheKt")

package com.squareup.checkout.v2.data.libraryitems.model.discounts

import com.squareup.shared.catalog.synthetictables.LibraryCursor
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import kotlin.sequences.Sequence
import kotlin.sequences.sequence

/** Lazily walks the cursor from its first row, yielding one [LibraryEntry] per row. */
internal fun LibraryCursor.asSequence(): Sequence<LibraryEntry> = sequence {
  // An empty cursor yields nothing. Each iteration moves the cursor itself, so starting another
  // walk resets its position.
  if (moveToFirst()) {
    do {
      yield(libraryEntry)
    } while (moveToNext())
  }
}
