/*
 * Builds catalog queries for the library list, each run through Cogs against the local catalog and
 * returned as a Single of CatalogQueryResult. The top-level placeholder list decides which item
 * types a query covers, through typesFor. A top-level search yields the used categories and an
 * emptiness flag as TopLevelResult. A filter read yields a cursor wrapped as FilterResult, and a
 * name search yields a cursor wrapped as SearchByNameResult. Both public entry points send
 * ALL_CATEGORIES to the top-level search.
 */
package com.squareup.librarylist

import com.squareup.api.items.Item
import com.squareup.api.items.Surcharge.Type.CUSTOM
import com.squareup.cogs.Cogs
import com.squareup.librarylist.CatalogQueryResult.FilterResult
import com.squareup.librarylist.CatalogQueryResult.SearchByNameResult
import com.squareup.librarylist.CatalogQueryResult.TopLevelResult
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.librarylist.LibraryListState.Filter.ALL_CATEGORIES
import com.squareup.librarylist.LibraryListState.Filter.ALL_DISCOUNTS
import com.squareup.librarylist.LibraryListState.Filter.ALL_GIFT_CARDS
import com.squareup.librarylist.LibraryListState.Filter.ALL_ITEMS
import com.squareup.librarylist.LibraryListState.Filter.ALL_SERVICES
import com.squareup.librarylist.LibraryListState.Filter.ALL_SURCHARGES
import com.squareup.librarylist.LibraryListState.Filter.SINGLE_CATEGORY
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.SURCHARGE
import com.squareup.shared.catalog.synthetictables.CategoriesAndEmpty
import com.squareup.shared.catalog.synthetictables.LibraryCursor
import com.squareup.shared.catalog.synthetictables.LibraryTableReader
import io.reactivex.Single
import javax.inject.Inject

class RealLibraryListSearcher @Inject constructor(
  private val cogs: Cogs
) : LibraryListSearcher {
  override fun topLevelSearch(
    state: LibraryListState,
    topLevelPlaceholders: List<Placeholder>
  ): Single<CatalogQueryResult> {
    // With exactly one placeholder, the state's own filter is read directly, unless that filter is
    // ALL_CATEGORIES. With zero or with two or more placeholders, categories are listed instead.
    return if (topLevelPlaceholders.size == 1) {
      readFromFilter(state, topLevelPlaceholders)
    } else {
      performTopLevelSearch(state, topLevelPlaceholders)
    }
  }

  override fun readFromFilter(
    state: LibraryListState,
    topLevelPlaceholders: List<Placeholder>
  ): Single<CatalogQueryResult> {
    // ALL_CATEGORIES is intercepted here, which is why its branch in performReadFromFilterSearch
    // throws.
    return if (state.filter === ALL_CATEGORIES) {
      performTopLevelSearch(state, topLevelPlaceholders)
    } else {
      performReadFromFilterSearch(state, topLevelPlaceholders)
    }
  }

  private fun performReadFromFilterSearch(
    state: LibraryListState,
    topLevelPlaceholders: List<Placeholder>
  ): Single<CatalogQueryResult> {
    return cogs.asSingle { local: Catalog.Local ->
      val libraryTableReader =
        local.getSyntheticTableReader(LibraryTableReader::class.java)
      when (state.filter) {
        // Reached only if performReadFromFilterSearch is called directly with ALL_CATEGORIES.
        ALL_CATEGORIES -> throw RuntimeException("Should have been handled above")
        ALL_ITEMS -> {
          // Services are excluded here even when their placeholder is present. For example,
          // placeholders ALL_ITEMS, ALL_SERVICES and ALL_GIFT_CARDS give REGULAR and GIFT_CARD.
          val itemTypesToInclude =
            typesFor(topLevelPlaceholders, false)
          libraryTableReader.readItemsWithTypes(itemTypesToInclude)
        }
        ALL_SERVICES -> {
          libraryTableReader.readAllServices()
        }
        SINGLE_CATEGORY -> {
          // Unlike ALL_ITEMS, a single category includes appointment services when the services
          // placeholder is present.
          val itemTypesToInclude =
            typesFor(topLevelPlaceholders)
          libraryTableReader.findCatalogItemsForCategoryId(
              state.currentCategoryId,
              itemTypesToInclude
          )
        }
        ALL_DISCOUNTS -> {
          libraryTableReader.readAllDiscounts()
        }
        ALL_GIFT_CARDS -> {
          libraryTableReader.readAllGiftCards()
        }
        ALL_SURCHARGES -> {
          // Only surcharges of type CUSTOM are read.
          libraryTableReader.readAllSurcharges(listOf(CUSTOM))
        }
      }
    }.map { cursor: LibraryCursor ->
      FilterResult(state, cursor)
    }
  }

  override fun searchByName(
    currentState: LibraryListState,
    topLevelPlaceholders: List<Placeholder>
  ): Single<CatalogQueryResult> {
    return cogs.asSingle { local: Catalog.Local ->
      val itemTypesToInclude =
        typesFor(topLevelPlaceholders)
      val surchargeTypesToInclude =
        listOf(CUSTOM)
      val libraryTableReader =
        local.getSyntheticTableReader(LibraryTableReader::class.java)
      // Under the surcharge filter, the name search is limited to surcharge objects. Every other
      // filter, a single category included, searches items, discounts and surcharges across the
      // whole catalog rather than within the current filter.
      when (currentState.filter) {
        ALL_SURCHARGES -> {
          libraryTableReader.wordPrefixSearchByNameAndTypes(
              currentState.searchQuery.searchText,
              SURCHARGE,
              itemTypesToInclude,
              false,
              false,
              surchargeTypesToInclude
          )
        }
        else -> {
          libraryTableReader.wordPrefixSearchForItemsDiscountsSurchargesByName(
              currentState.searchQuery.searchText,
              itemTypesToInclude,
              false,
              false,
              surchargeTypesToInclude
          )
        }
      }
    }.map { cursor: LibraryCursor ->
      SearchByNameResult(currentState, cursor)
    }
  }

  private fun performTopLevelSearch(
    state: LibraryListState,
    topLevelPlaceholders: List<Placeholder>
  ): Single<CatalogQueryResult> {
    return cogs.asSingle { local: Catalog.Local ->
      val itemTypesToInclude =
        typesFor(topLevelPlaceholders)
      local.getSyntheticTableReader(LibraryTableReader::class.java)
          .readAllUsedCategoriesAndEmpty(itemTypesToInclude)
    }.map { empty: CategoriesAndEmpty -> TopLevelResult(state, empty) }
  }

  /**
   * Types are added in the order services, regular, gift card. Placeholders other than these three
   * add nothing, so an empty placeholder list yields an empty type list.
   */
  private fun typesFor(
    placeholders: List<Placeholder>,
    includeServices: Boolean = true
  ): List<Item.Type> {
    val types: MutableList<Item.Type> = ArrayList()
    if (includeServices && placeholders.contains(Placeholder.ALL_SERVICES)) {
      types.add(Item.Type.APPOINTMENTS_SERVICE)
    }
    if (placeholders.contains(Placeholder.ALL_ITEMS)) {
      types.add(Item.Type.REGULAR)
    }
    if (placeholders.contains(Placeholder.ALL_GIFT_CARDS)) {
      types.add(Item.Type.GIFT_CARD)
    }
    return types
  }
}
