/*
 * Maps list positions onto four stacked row ranges. Placeholders come first, then the cursor's
 * entries, then the item suggestions, then the optional create button, all computed from the sizes
 * set by update. Every lookup, count and bind offsets the position by the sizes of the ranges
 * above it, so update must replace all four together before notifying. getView checks the ranges
 * in a fixed order to choose the binding. A row's enabled state comes from the entry at that
 * position.
 */
package com.squareup.librarylist

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.librarylist.LibraryListAdapter.ItemDisabledController
import com.squareup.librarylist.itemsuggestions.ItemSuggestion
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.quantity.PerUnitFormatter
import com.squareup.register.widgets.ItemPlaceholderDrawable
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.synthetictables.LibraryCursor
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.text.Formatter
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.ui.photo.ItemPhoto
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.util.Views

/**
 * The rows of the sale's library list, top to bottom: the placeholders, the entries of the
 * cursor, the items the library suggests creating and, when asked, a button row to create a new
 * item. Every row is a [LibraryItemListNohoRow].
 */
class CheckoutLibraryListAdapter(
  private val itemPhotos: ItemPhoto.Factory,
  private val priceFormatter: PerUnitFormatter,
  private val percentageFormatter: Formatter<Percentage>,
  private val durationFormatter: DurationFormatter,
  private val currencyCode: CurrencyCode,
  private val isTextTileMode: Boolean,
  private val itemDisabledController: ItemDisabledController,
  private val res: Res,
  @Suppress("unused") private val catalogIntegrationController: CatalogIntegrationController,
  private val settings: AccountStatusSettings
) : BaseAdapter() {

  /**
   * Null until update supplies a cursor. A closed cursor is treated as having no entries.
   */
  private var cursor: LibraryCursor? = null
  private var placeholders: List<Placeholder> = emptyList()
  private var itemSuggestions: List<ItemSuggestion> = emptyList()
  private var showCreateNewItemButton = false

  /** Shows these rows; [cursor] replaces the one shown. */
  fun update(
    cursor: LibraryCursor?,
    placeholders: List<Placeholder>,
    itemSuggestions: List<ItemSuggestion>,
    showCreateNewItemButton: Boolean
  ) {
    this.cursor = cursor
    this.placeholders = placeholders
    this.itemSuggestions = itemSuggestions
    this.showCreateNewItemButton = showCreateNewItemButton
    // Tells the list to re-read the count and rebind every visible row from the new ranges.
    notifyDataSetChanged()
  }

  /** The search text of the entries shown, empty when they weren't searched for. */
  fun getCurrentFilter(): String = cursor?.searchFilter ?: ""

  /**
   * Null and closed cursors both count as zero, so no row ever reads a cursor that has been
   * closed.
   */
  private val entryCount: Int
    get() = cursor?.takeUnless { it.isClosed }?.count ?: 0

  /**
   * The position of the first suggestion row. For example, 2 placeholders and 5 entries put it at
   * 7.
   */
  private val firstSuggestion: Int get() = placeholders.size + entryCount

  /**
   * For example, 2 placeholders, 5 entries, 3 suggestions and the button give 2 + 5 + 3 + 1 = 11
   * rows.
   */
  override fun getCount(): Int =
    firstSuggestion + itemSuggestions.size + (if (showCreateNewItemButton) 1 else 0)

  /** The entry of the row at [position]; null for the other rows. */
  override fun getItem(position: Int): LibraryEntry? {
    val index = position - placeholders.size
    // Negative indexes are placeholder rows, and indexes at or past entryCount are suggestion or
    // button rows. Passing this check means entryCount is above zero, so the cursor is not null.
    if (index < 0 || index >= entryCount) return null
    val cursor = cursor!!
    // Moves the one shared cursor, so its current position always follows the last row read.
    cursor.moveToPosition(index)
    return cursor.libraryEntry
  }

  /**
   * The position must be below placeholders.size, since placeholders occupy the top rows.
   */
  fun getPlaceholder(position: Int): Placeholder = placeholders[position]

  fun isItemSuggestion(position: Int): Boolean =
    position >= firstSuggestion && position < firstSuggestion + itemSuggestions.size

  fun getItemSuggestion(position: Int): ItemSuggestion = itemSuggestions[position - firstSuggestion]

  /**
   * The button is always the last row, so it sits at count - 1.
   */
  fun isCreateNewItemButton(position: Int): Boolean =
    showCreateNewItemButton && position == count - 1

  override fun getItemId(position: Int): Long = position.toLong()

  override fun areAllItemsEnabled(): Boolean = false

  /**
   * Rows without an entry pass null, which leaves their enabled state to itemDisabledController.
   */
  override fun isEnabled(position: Int): Boolean =
    !itemDisabledController.isItemDisabled(getItem(position))

  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View {
    // A recycled view is reused only when it is already a library row. Otherwise a new row is
    // inflated.
    val row = convertView as? LibraryItemListNohoRow
        ?: Views.inflate<LibraryItemListNohoRow>(R.layout.library_panel_list_noho_row, parent)
    // Only the first row gets a top border.
    row.setHorizontalBorders(position == 0, true)
    val entry = getItem(position)
    // Entries are checked first, then the button, then suggestions. Every remaining position is a
    // placeholder row.
    when {
      entry != null && entry.type == CatalogModelObjectType.CATEGORY ->
        row.bindCategoryItem(entry, itemPhotos, true, isTextTileMode, null)
      entry != null -> row.bindCatalogItem(
          entry, itemPhotos, priceFormatter, percentageFormatter, durationFormatter, currencyCode,
          false, isTextTileMode, res, settings.canMarkVariationAsSoldOut(),
          settings.canAddScheduledAvailability()
      )
      isCreateNewItemButton(position) -> row.bindPlaceholderItem(
          ItemPlaceholderDrawable.forCustomItem("+", row.context, ItemPlaceholderDrawable.NO_INTRISIC_SIZE),
          R.string.item_library_create_new, null, ChevronVisibility.GONE, isTextTileMode
      )
      isItemSuggestion(position) -> {
        val suggestion = getItemSuggestion(position)
        // A suggestion without its own currency uses the adapter's currencyCode.
        val amount = Money(suggestion.amount, suggestion.currencyCode ?: currencyCode)
        row.bindItemSuggestion(
            suggestion.iconText, suggestion.name, R.string.item_library_note_suggested,
            priceFormatter.format(amount)
        )
      }
      else -> {
        val placeholder = getPlaceholder(position)
        row.bindPlaceholderItem(
            LibraryPlaceholders.drawable(row, placeholder, currencyCode),
            LibraryPlaceholders.label(placeholder), null,
            if (LibraryPlaceholders.opensList(placeholder)) {
              ChevronVisibility.VISIBLE
            } else {
              ChevronVisibility.GONE
            },
            isTextTileMode
        )
      }
    }
    // Set on every bind because recycled rows keep the enabled state of the row they showed
    // before.
    row.isEnabled = isEnabled(position)
    return row
  }
}
