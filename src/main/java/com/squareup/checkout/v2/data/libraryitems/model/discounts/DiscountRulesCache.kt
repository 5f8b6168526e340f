/*
 * Builds and serves a map from discount object id to DiscountBundle for Library discount rows. The
 * Factory walks a LibraryCursor of discount entries and loads one bundle per entry synchronously
 * from the local catalog, using the injected time zone and localizer. The finished cache then
 * answers lookups by entry. Both building and lookup throw, rather than return null, when an entry
 * is not a discount or has no bundle.
 */
package com.squareup.checkout.v2.data.libraryitems.model.discounts

import com.squareup.catalog.CatalogLocalizer
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.synthetictables.LibraryCursor
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.shared.catalog.utils.DiscountBundle
import com.squareup.shared.i18n.Localizer
import java.util.TimeZone
import javax.inject.Inject

/**
 * A glue object between the Library views business models and the manual synthetic tables used by
 * catalog.
 */
class DiscountRulesCache(
  private val bundles: Map<String, DiscountBundle>
) {

  /**
   * Returns this gluing class' [DiscountBundle] for a given [LibraryEntry].
   */
  fun getBundleForEntry(entry: LibraryEntry): DiscountBundle {
    require(entry.type === CatalogModelObjectType.DISCOUNT) { "The given entry is not of type DISCOUNT." }
    // A discount entry whose id was not in the cursor used to build this cache fails with
    // IllegalStateException.
    return bundles[entry.objectId]
        ?: error("DiscountBundle for LibraryEntry ${entry.objectId} not found.")
  }

  class Factory @Inject constructor(
    private val timeZone: TimeZone,
    @CatalogLocalizer private val catalogLocalizer: Localizer,
    private val discountBundleFactory: DiscountBundle.Factory
  ) {

    /**
     * Creates a [DiscountRulesCache] given a [LibraryCursor].
     */
    fun createFromCursor(
      cursor: LibraryCursor,
      catalogLocal: Catalog.Local
    ): DiscountRulesCache {
      // The whole cursor is read eagerly here. If object ids repeat, toMap keeps the bundle from
      // the last such row.
      val bundles = cursor.asSequence()
          .map { it.objectId to discountBundleForEntry(catalogLocal, it) }
          .toMap()

      // An empty cursor yields the shared EMPTY instance instead of a new cache.
      return if (bundles.isNotEmpty()) {
        DiscountRulesCache(bundles)
      } else {
        EMPTY
      }
    }

    private fun discountBundleForEntry(
      catalogLocal: Catalog.Local,
      entry: LibraryEntry
    ): DiscountBundle {
      check(entry.type === CatalogModelObjectType.DISCOUNT) {
        "Expected all objects in the given cursor to be of type DISCOUNT."
      }

      return discountBundleFactory
          .forDiscountSynchronous(
              entry.objectId, timeZone, catalogLocal, catalogLocalizer
          ) ?: error("DiscountBundle for LibraryEntry ${entry.objectId} not found.")
    }
  }

  companion object {
    val EMPTY = DiscountRulesCache(emptyMap())
  }
}
