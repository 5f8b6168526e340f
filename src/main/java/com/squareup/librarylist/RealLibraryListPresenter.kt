/*
 * Presents the library list by feeding catalog results from LibraryListManager into one adapter
 * and routing row clicks to the manager, the assistant or the entry handler. Results are
 * subscribed for the Mortar scope's lifetime. View actions are subscribed per loaded view and
 * paired with the latest results, so clicks see the current search text. updateAdapter chooses
 * between the list, a no-results view and an empty view specific to the filter. Clicks on
 * positions the adapter reports as not enabled are ignored.
 */
package com.squareup.librarylist

import android.os.Bundle
import android.view.View
import com.squareup.api.items.Item
import com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_GIFT_CARD
import com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_STACK
import com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_TAG
import com.squareup.glyph.GlyphTypeface.Glyph.DOLLAR_BILL
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder.CUSTOM_AMOUNT
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder.REWARDS_FLOW
import com.squareup.librarylist.LibraryListAdapter.ItemDisabledController
import com.squareup.librarylist.LibraryListState.Filter.ALL_CATEGORIES
import com.squareup.librarylist.LibraryListState.Filter.ALL_DISCOUNTS
import com.squareup.librarylist.LibraryListState.Filter.ALL_GIFT_CARDS
import com.squareup.librarylist.LibraryListState.Filter.ALL_ITEMS
import com.squareup.librarylist.LibraryListState.Filter.ALL_SERVICES
import com.squareup.librarylist.LibraryListState.Filter.ALL_SURCHARGES
import com.squareup.librarylist.LibraryListState.Filter.SINGLE_CATEGORY
import com.squareup.librarylist.LibraryListView.Action.LibraryItemClicked
import com.squareup.librarylist.LibraryListView.Action.LibraryItemLongClicked
import com.squareup.librarylist.LibraryListView.Action.OpenItemsApplet
import com.squareup.mortar.subscribeWith
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.CATEGORY
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.DISCOUNT
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.ITEM
import com.squareup.shared.catalog.data.models.CatalogModelObjectType.SURCHARGE
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.util.Device
import com.squareup.util.Res
import com.squareup.util.rx2.withLatestFrom
import com.squareup.util.subscribeWith
import javax.inject.Inject
import mortar.MortarScope
import mortar.ViewPresenter

class RealLibraryListPresenter @Inject constructor(
  private val device: Device,
  private val res: Res,
  private val settings: AccountStatusSettings,
  private val libraryListManager: LibraryListManager,
  private val libraryListAssistant: LegacyLibraryListAssistant,
  private val entryHandler: LegacyLibraryListEntryHandler,
  private val configuration: LegacyLibraryListConfiguration,
  libraryListAdapterFactory: LibraryListAdapter.Factory
) : ViewPresenter<LibraryListView>(), LibraryListPresenter {

  /**
   * The adapter is built once and reused across view loads. Its disabled check is the inverse of
   * isLibraryEntryEnabled, so null entries such as placeholders are never reported disabled.
   */
  private val adapter = libraryListAdapterFactory.build(object : ItemDisabledController {
    override fun isItemDisabled(entry: LibraryEntry?): Boolean {
      return !isLibraryEntryEnabled(entry)
    }
  })

  override fun onEnterScope(scope: MortarScope) {
    // Each emission for as long as the scope lives refreshes the adapter and the visible state
    // through updateAdapter.
    libraryListManager.results
        .subscribeWith(scope) { results ->
          updateAdapter(results)
        }
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    view.setListAdapter(adapter)

    // Each view action is paired with the most recent results, so a click handler gets the search
    // text current at the moment of the click rather than when the view loaded.
    view.action.withLatestFrom(libraryListManager.results)
        .subscribeWith(view) {
          val (action, results) = it
          when (action) {
            is OpenItemsApplet -> {
              libraryListAssistant.openItemsApplet()
            }
            is LibraryItemClicked -> {
              val (v, position) = action
              libraryListItemClicked(v, position, results.currentState.searchQuery.searchText)
            }
            is LibraryItemLongClicked -> {
              val (v, position) = action
              libraryListItemLongClicked(v, position, results.currentState.searchQuery.searchText)
            }
          }
        }
  }

  /**
   * An empty adapter with a blank query means the current filter has no content, so an empty view
   * chosen by filter is shown. An empty adapter with a non-blank query means the search matched
   * nothing: for example, a query of "xyz" with no matching rows shows the no-results view.
   */
  fun updateAdapter(result: LibraryListResults) {
    adapter.update(result.cursor, result.placeholders)
    if (adapter.isEmpty) {
      if (result.currentState.searchQuery.isBlank()) {
        showEmptyLibrary(result.currentState)
      } else {
        view.showNoResults()
      }
    } else {
      view.setListAdapter(adapter)
      view.showLibrary()
    }
  }

  private fun libraryListItemClicked(
    v: View,
    position: Int,
    searchFilter: String
  ) {
    // Logging happens before the enabled check, so clicks on disabled rows are still recorded.
    libraryListAssistant.logLibraryListItemClicked()

    if (!adapter.isEnabled(position)) {
      return
    }

    // The cast requires every clicked row view to be a LibraryItemListNohoRow, placeholder rows
    // included, even though only the entry branches use its thumbnail. Any other view type throws
    // here.
    val row = v as LibraryItemListNohoRow
    val entry = adapter.getItem(position)
    // A null entry means the position holds a placeholder. Rewards and custom amount are handed to
    // the entry handler, and any other placeholder is opened as a list by the manager.
    if (entry == null) {
      val placeholder = adapter.getPlaceholder(position)
      when (placeholder) {
        REWARDS_FLOW -> entryHandler.redeemRewardsClicked()
        CUSTOM_AMOUNT -> entryHandler.customAmountClicked()
        else -> libraryListManager.viewPlaceholder(placeholder)
      }
    } else {
      // Entry types other than these four do nothing, but they still hide the keyboard below.
      when (entry.type) {
        CATEGORY -> libraryListManager.viewCategory(entry)
        DISCOUNT -> entryHandler.discountClicked(row.itemThumbnail, entry, true)
        ITEM -> entryHandler.itemClicked(row.itemThumbnail, entry, searchFilter)
        SURCHARGE -> entryHandler.surchargeClicked(entry)
        else -> {
        }
      }
      // The keyboard is hidden only for entry clicks, not for placeholder clicks.
      view.hideKeyboard()
    }
  }

  private fun libraryListItemLongClicked(
    v: View,
    position: Int,
    searchFilter: String
  ) {
    libraryListAssistant.logLibraryListItemLongClicked()

    // When long clicks are not allowed, the event is dropped entirely rather than treated as an
    // ordinary click.
    if (!configuration.canLongClickOnItem) {
      return
    }

    val item = adapter.getItem(position)
    // Placeholders, categories, discounts, surcharges and gift-card items fall back to ordinary
    // click handling, so only non-gift-card items reach the long-click path. The fallback also
    // logs a click event in addition to the long-click event already logged.
    if (item == null || item.type != ITEM || item.itemType === Item.Type.GIFT_CARD) {
      libraryListItemClicked(v, position, searchFilter)
      return
    }

    val row = v as LibraryItemListNohoRow
    entryHandler.itemLongClicked(row.itemThumbnail, item, searchFilter)
    view.hideKeyboard()
  }

  /**
   * Glyph and text are chosen from the filter. For all items and all services, phones and
   * landscape long tablets get a title and message, with the edit-items button left to
   * configuration, while other devices get a single title. ALL_CATEGORIES reverses the device
   * check: only landscape long tablets get the single-title view.
   */
  private fun showEmptyLibrary(state: LibraryListState) {
    when (state.filter) {
      SINGLE_CATEGORY -> {
        // The current category's name fills the "category_name" slot of the phrase.
        view.showEmptyLibraryView(
            CIRCLE_STACK,
            res.phrase(R.string.item_library_empty_category_note_title)
                .put("category_name", state.currentCategoryName)
                .format()
                .toString()
        )
      }

      ALL_ITEMS -> {
        when {
          device.isPhone() || device.isLandscapeLongTablet() -> {
            showNoContent(
                res.getString(R.string.item_library_empty_note_title),
                res.getString(R.string.item_library_empty_note_message_items_applet)
            )
          }
          else -> {
            view.showEmptyLibraryView(
                CIRCLE_STACK,
                res.getString(R.string.item_library_empty_items_title)
            )
          }
        }
      }

      ALL_SERVICES -> {
        when {
          device.isPhone() || device.isLandscapeLongTablet() -> {
            showNoContent(
                res.getString(R.string.item_library_empty_note_services_title),
                res.getString(R.string.item_library_empty_note_services_message_items_applet)
            )
          }
          else -> {
            view.showEmptyLibraryView(
                CIRCLE_STACK,
                res.getString(R.string.item_library_empty_services_title)
            )
          }
        }
      }

      ALL_CATEGORIES -> {
        when {
          device.isLandscapeLongTablet() -> {
            view.showEmptyLibraryView(
                CIRCLE_STACK,
                res.getString(R.string.item_library_empty_categories)
            )
          }
          else -> {
            showNoContent(
                res.getString(R.string.item_library_empty_note_title),
                res.getString(R.string.item_library_empty_note_message_items_applet)
            )
          }
        }
      }

      ALL_GIFT_CARDS -> {
        view.showEmptyLibraryView(
            CIRCLE_GIFT_CARD,
            res.getString(R.string.item_library_empty_gift_cards_note_title)
        )
      }

      ALL_DISCOUNTS -> {
        view.showEmptyLibraryView(
            CIRCLE_TAG,
            res.getString(R.string.item_library_empty_discounts_note_title)
        )
      }

      ALL_SURCHARGES -> {
        view.showEmptyLibraryView(
            DOLLAR_BILL,
            res.getString(R.string.item_library_empty_surcharges_note_title)
        )
      }
    }
  }

  /**
   * Always uses the stack glyph, and lets configuration decide whether the edit-items button
   * appears.
   */
  private fun showNoContent(
    title: String,
    message: String
  ) {
    view.showEmptyLibraryView(
        CIRCLE_STACK,
        title,
        message,
        configuration.canShowEditItemsButton
    )
  }

  /**
   * Null entries and categories always count as enabled. Every other entry defers to the entry
   * handler, keyed by its type and object id.
   */
  private fun isLibraryEntryEnabled(entry: LibraryEntry?): Boolean {
    if (entry == null) {
      return true
    }
    return entry.type == CATEGORY ||
        entryHandler.isEntryEnabled(entry.type, entry.objectId)
  }
}
