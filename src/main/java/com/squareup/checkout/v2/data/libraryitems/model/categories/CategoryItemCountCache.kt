package com.squareup.checkout.v2.data.libraryitems.model.categories

import com.squareup.api.items.Item
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.synthetictables.LibraryTableReader
import javax.inject.Inject

/**
 * A glue object between the Library views business models and the manual synthetic tables used by
 * catalog.
 */
class CategoryItemCountCache(
  private val categoryIdsToItemCounts: Map<BackingId, Int>
) {

  /**
   * Returns the number of items in the given category, or 0 if the category is unknown.
   */
  fun getNumberOfItems(categoryId: BackingId): Int {
    return categoryIdsToItemCounts[categoryId] ?: 0
  }

  class Factory @Inject constructor(
    private val settings: AccountStatusSettings

  ) {
    fun createWithLocal(local: Catalog.Local): CategoryItemCountCache {
      // Gift card items are left out of the supported types, so they are never counted in any
      // category.
      val supportedNonGiftCardTypes = settings.supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD)
      val cache: Map<String, Int> = local.getSyntheticTableReader(LibraryTableReader::class.java)
          .countCatalogItemsForAllNonEmptyCategory(supportedNonGiftCardTypes)
      return CategoryItemCountCache(
          cache.filter { it.key.isNotEmpty() }.mapKeys<String, Int, BackingId> { BackingId.Id(it.key) }
      )
    }
  }

  companion object {
    /**
     * Shared instance with no counts; every lookup returns 0.
     */
    val EMPTY = CategoryItemCountCache(emptyMap())
  }
}
