package com.squareup.librarylist

import android.view.View
import android.widget.ImageView
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.librarylist.itemsuggestions.ItemSuggestion
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import io.reactivex.Observable

/**
 * The entry handler of a plain library list: a tap on an item, discount, service charge or the
 * custom amount row is handed on as a [LibraryEntryAction]; every entry can be tapped, and the
 * other rows do nothing.
 */
class SimpleEntryHandler : LegacyLibraryListEntryHandler {
  private val actions = PublishRelay.create<LibraryEntryAction>()

  /** The taps, as they come. */
  val libraryEntryAction: Observable<LibraryEntryAction> get() = actions

  override fun itemClicked(itemThumbnail: ImageView, libraryEntry: LibraryEntry, searchFilter: String) {
    actions.accept(LibraryEntryAction.Item(libraryEntry))
  }

  override fun itemLongClicked(
    itemThumbnail: ImageView,
    libraryEntry: LibraryEntry,
    searchFilter: String
  ) {
  }

  override fun discountClicked(
    sourceView: View,
    libraryEntry: LibraryEntry,
    isClickedFromButton: Boolean
  ) {
    actions.accept(LibraryEntryAction.Discount(libraryEntry))
  }

  override fun surchargeClicked(entry: LibraryEntry) {
    actions.accept(LibraryEntryAction.Surcharge(entry))
  }

  override fun customAmountClicked() {
    actions.accept(LibraryEntryAction.CustomAmount)
  }

  override fun redeemRewardsClicked() {
  }

  override fun itemSuggestionClicked(itemSuggestion: ItemSuggestion) {
  }

  override fun createNewLibraryItemClicked() {
  }

  override fun isEntryEnabled(catalogType: CatalogModelObjectType, entryCatalogToken: String): Boolean =
    true

  /** A tap on a row of the list. */
  sealed class LibraryEntryAction {
    object CustomAmount : LibraryEntryAction()

    data class Item(val libraryEntry: LibraryEntry) : LibraryEntryAction()

    data class Discount(val libraryEntry: LibraryEntry) : LibraryEntryAction()

    data class Surcharge(val libraryEntry: LibraryEntry) : LibraryEntryAction()
  }
}
