/*
 * Turns each library list state into the rows to show. Every state pushed into the relay starts a
 * catalog read chosen by that state, and the read's result is mapped to results with the
 * placeholders that fit it. The navigation methods only push new states, and results follows them
 * on its own. A read still running when the state changes again is dropped by switchMapSingle.
 */
package com.squareup.librarylist

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.librarylist.CatalogQueryResult.FilterResult
import com.squareup.librarylist.CatalogQueryResult.SearchByNameResult
import com.squareup.librarylist.CatalogQueryResult.TopLevelResult
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.librarylist.LibraryListState.Filter
import com.squareup.librarylist.LibraryListState.SearchQuery
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.util.Device
import io.reactivex.Observable
import io.reactivex.Scheduler
import mortar.MortarScope

/**
 * Keeps a library list's state and reads its entries with [libraryListSearcher] at each change:
 * a search by name while there is search text, the categories and the configuration's placeholder
 * rows at the top level, and the filter's entries below it.
 */
class RealLibraryListManager(
  private val analytics: Analytics,
  private val device: Device,
  private val configuration: LegacyLibraryListConfiguration,
  private val libraryListSearcher: LibraryListSearcher,
  private val mainScheduler: Scheduler
) : LibraryListManager {
  private val state = BehaviorRelay.createDefault(LibraryListState())

  /**
   * Shared by all subscribers. replay(1) hands a late subscriber the latest results, and refCount
   * stops the reads once the last subscriber leaves. A new subscriber then reads the current state
   * again, because the relay replays it.
   */
  override val results: Observable<LibraryListResults> = state
      .switchMapSingle { current -> query(current).map { toResults(it) } }
      .observeOn(mainScheduler)
      .replay(1)
      .refCount()

  /**
   * A non-blank query comes before the level check, so searching from inside a filter still runs
   * searchByName.
   */
  private fun query(current: LibraryListState) = when {
    !current.searchQuery.isBlank() ->
      libraryListSearcher.searchByName(current, configuration.topLevelPlaceholders)
    current.isTopLevel ->
      libraryListSearcher.topLevelSearch(current, configuration.topLevelPlaceholders)
    else -> libraryListSearcher.readFromFilter(current, configuration.topLevelPlaceholders)
  }

  private fun toResults(result: CatalogQueryResult): LibraryListResults = when (result) {
    is TopLevelResult -> {
      // An empty library hides the placeholders unless the configuration always allows them. For
      // example, an empty library with canAlwaysShowCategoryPlaceholders false gives the
      // categories with no placeholder rows.
      val showPlaceholders = !result.categoriesAndEmpty.isLibraryEmpty ||
          configuration.canAlwaysShowCategoryPlaceholders
      LibraryListResults(
          result.state,
          result.categoriesAndEmpty.categoryCursor,
          if (showPlaceholders) configuration.topLevelPlaceholders else emptyList()
      )
    }
    // The one list of a top level with a single placeholder shows no placeholder rows.
    is FilterResult -> LibraryListResults(result.state, result.cursor, emptyList())
    is SearchByNameResult -> LibraryListResults(result.state, result.cursor, emptyList())
  }

  override fun onEnterScope(scope: MortarScope) {
  }

  override fun onExitScope() {
  }

  override fun viewPlaceholder(placeholder: Placeholder) {
    val filter = when (placeholder) {
      Placeholder.ALL_ITEMS -> Filter.ALL_ITEMS
      Placeholder.ALL_SERVICES -> Filter.ALL_SERVICES
      Placeholder.ALL_DISCOUNTS -> Filter.ALL_DISCOUNTS
      Placeholder.ALL_GIFT_CARDS -> Filter.ALL_GIFT_CARDS
      Placeholder.ALL_SURCHARGES -> Filter.ALL_SURCHARGES
      // These act at once and open no list.
      Placeholder.CUSTOM_AMOUNT, Placeholder.REWARDS_FLOW -> return
    }
    // Builds a new state from the filter alone, so earlier search text and category are not
    // carried into the list.
    state.accept(LibraryListState(filter = filter))
  }

  override fun viewCategory(category: LibraryEntry) {
    state.accept(
        LibraryListState(
            filter = Filter.SINGLE_CATEGORY,
            currentCategoryId = category.objectId,
            currentCategoryName = category.name
        )
    )
  }

  /**
   * Returns false only at the top level with no search text. Anywhere else it resets to the
   * default state, dropping both filter and search, so leaving a search inside ALL_ITEMS does not
   * return to the plain ALL_ITEMS list.
   */
  override fun goBack(): Boolean {
    val current = state.value!!
    if (current.isTopLevel && current.searchQuery.isBlank()) return false
    state.accept(LibraryListState())
    return true
  }

  override fun search(searchText: String) {
    // Keeps the filter and category and replaces only the query.
    state.accept(state.value!!.copy(searchQuery = SearchQuery(searchText)))
  }
}
