/*
 * Finds catalog library entries for discount-eligible items, either from item variation IDs or
 * from category IDs, as a Single that runs against the local catalog through cogs.asSingle. Both
 * lookups read only item types that the account supports, with gift cards left out. The variation
 * lookup first maps each variation to its parent item ID and then scans the whole library for
 * entries with those IDs. The category lookup queries each category in turn and gathers every
 * entry into one HashSet.
 */
package com.squareup.redeemrewards.addeligible

import com.squareup.api.items.Item
import com.squareup.cogs.Cogs
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.shared.catalog.synthetictables.LibraryTableReader
import io.reactivex.Single
import javax.inject.Inject

class CogsAddEligibleItemHelper @Inject constructor(
  private val cogs: Cogs,
  accountSettings: AccountStatusSettings
) {
  /**
   * Fixed once, when the helper is constructed, and shared by both lookups.
   */
  private val supportedCatalogTypes: List<Item.Type>

  init {
    supportedCatalogTypes = accountSettings.supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD)
  }

  /** Reads all item entries in given list of variations.  */
  fun getAllItemsInVariation(variationIds: List<String>): Single<HashSet<LibraryEntry>> {
    return cogs.asSingle { local ->
      val catalogEntries = HashSet<LibraryEntry>()
      val variations = ArrayList<CatalogItemVariation>()

      for (variationId in variationIds) {
        val catalogItemVariation = local.findByIdOrNull<CatalogItemVariation>(
            CatalogItemVariation::class.java, variationId)
        // IDs with no matching variation are dropped without error, so an all-unknown list yields
        // an empty set.
        if (catalogItemVariation != null) {
          variations.add(catalogItemVariation)
        }
      }

      // Collapses variations of the same item, for example variations A1 and A2 of item A give
      // just {A}.
      val itemIds = variations.map { it.getItemId() }.toSet()

      val libraryCursor = local.getSyntheticTableReader(
          LibraryTableReader::class.java).readItemsWithTypes(
          supportedCatalogTypes)

      // The do-while reads before it moves, so the cursor is positioned only when it holds at
      // least one row.
      if (libraryCursor.getCount() > 0) {
        libraryCursor.moveToFirst()
        do {
          // An entry whose libraryEntry is null is never added, since the item ID set only holds
          // IDs taken from variations.
          if (itemIds.contains(libraryCursor.libraryEntry?.objectId)) {
            catalogEntries.add(libraryCursor.libraryEntry)
          }
        } while (libraryCursor.moveToNext())
      }
      // The cursor is closed only after the scan, while the set is still being built inside the
      // same local read.
      libraryCursor.close()
      catalogEntries
    }
  }

  /**
   * Reads library entries for the given category Ids.
   */
  fun getAllItemsInCategory(categoryIds: List<String>): Single<HashSet<LibraryEntry>> {
    return cogs.asSingle { local ->
      val catalogEntries = HashSet<LibraryEntry>()
      // map is used only to loop; each category opens and closes its own cursor.
      categoryIds.map {
        val libraryCursor = local.getSyntheticTableReader(
            LibraryTableReader::class.java).findCatalogItemsForCategoryId(
            it, supportedCatalogTypes)

        if (libraryCursor.count > 0) {
          libraryCursor.moveToFirst()
          do {
            catalogEntries.add(libraryCursor.libraryEntry)
          } while (libraryCursor.moveToNext())
        }
        libraryCursor.close()
      }
      catalogEntries
    }
  }
}
