/*
 * Feeds a ListView its rows: the placeholder rows take positions 0 up to placeholders.size, and
 * the cursor's entries follow, each at its position minus that count. update swaps in a new cursor
 * and placeholder list, closes the cursor it replaces and asks the list to redraw. getView reuses
 * or inflates a row and binds it as a placeholder, a category or another catalog entry. It then
 * lets the ItemDisabledController decide whether the row is enabled. The Factory holds the
 * formatters and settings, so a caller supplies only that controller.
 */
package com.squareup.librarylist

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.squareup.librarylist.LegacyLibraryListConfiguration.Placeholder
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.protos.common.CurrencyCode
import com.squareup.quantity.PerUnitFormatter
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.synthetictables.LibraryCursor
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.text.Formatter
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.text.durationformatter.LongDuration
import com.squareup.ui.photo.ItemPhoto
import com.squareup.ui.settings.tiles.TileAppearanceSettings
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.util.Views
import javax.inject.Inject

/**
 * The rows of a library list: its placeholders (all items, all discounts, custom amount...) first,
 * then the entries of a [LibraryCursor]. A row is a [LibraryItemListNohoRow]; rows whose entry the
 * [ItemDisabledController] disables can't be clicked and show disabled.
 */
class LibraryListAdapter private constructor(
  private val itemPhotos: ItemPhoto.Factory,
  private val priceFormatter: PerUnitFormatter,
  private val percentageFormatter: Formatter<Percentage>,
  private val durationFormatter: DurationFormatter,
  private val currencyCode: CurrencyCode,
  private val tileAppearanceSettings: TileAppearanceSettings,
  private val res: Res,
  private val settings: AccountStatusSettings,
  private val itemDisabledController: ItemDisabledController
) : BaseAdapter() {

  /** Says which entries can't be chosen; null stands for a placeholder row. */
  interface ItemDisabledController {
    /**
     * Gets null for every position in the placeholder range, because getItem returns null there.
     */
    fun isItemDisabled(entry: LibraryEntry?): Boolean
  }

  class Factory @Inject constructor(
    private val itemPhotos: ItemPhoto.Factory,
    private val priceFormatter: PerUnitFormatter,
    private val percentageFormatter: Formatter<Percentage>,
    @LongDuration private val durationFormatter: DurationFormatter,
    private val currencyCode: CurrencyCode,
    private val tileAppearanceSettings: TileAppearanceSettings,
    private val res: Res,
    private val settings: AccountStatusSettings
  ) {
    /**
     * Each adapter starts with no cursor and no placeholders, so getCount is 0 until update is
     * called.
     */
    fun build(itemDisabledController: ItemDisabledController): LibraryListAdapter =
      LibraryListAdapter(
          itemPhotos, priceFormatter, percentageFormatter, durationFormatter, currencyCode,
          tileAppearanceSettings, res, settings, itemDisabledController
      )
  }

  private var cursor: LibraryCursor? = null
  private var placeholders: List<Placeholder> = emptyList()

  /** Shows [placeholders] and then [cursor]'s entries; the cursor replaces the one shown. */
  fun update(
    cursor: LibraryCursor?,
    placeholders: List<Placeholder>
  ) {
    // The old cursor is closed only after the new one is stored, and only when it is a different
    // object. Passing the same cursor again keeps it open. Passing null closes the old one and
    // leaves just the placeholders.
    val old = this.cursor
    this.cursor = cursor
    this.placeholders = placeholders
    if (old != null && old !== cursor) old.close()
    notifyDataSetChanged()
  }

  /**
   * With 2 placeholders and a cursor of 5 entries there are 7 rows; with no cursor only the
   * placeholders count.
   */
  override fun getCount(): Int = placeholders.size + (cursor?.count ?: 0)

  /** The entry of the row at [position]; null for a placeholder row. */
  override fun getItem(position: Int): LibraryEntry? {
    if (position < placeholders.size) return null
    // Positions past the placeholders exist only when a cursor is set, because getCount adds
    // nothing without one.
    val cursor = cursor!!
    // With 2 placeholders, position 3 moves the cursor to its entry 1.
    cursor.moveToPosition(position - placeholders.size)
    return cursor.libraryEntry
  }

  /** The placeholder of the row at [position], which must be a placeholder row. */
  fun getPlaceholder(position: Int): Placeholder = placeholders[position]

  /**
   * The id is just the position, so an id does not stay with an entry when the rows change.
   */
  override fun getItemId(position: Int): Long = position.toLong()

  /**
   * Makes the ListView ask isEnabled for each row instead of treating every row as enabled.
   */
  override fun areAllItemsEnabled(): Boolean = false

  override fun isEnabled(position: Int): Boolean =
    !itemDisabledController.isItemDisabled(getItem(position))

  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup
  ): View {
    // A recycled view is reused only when it is a LibraryItemListNohoRow; any other view is
    // replaced by a newly inflated row.
    val row = convertView as? LibraryItemListNohoRow
        ?: Views.inflate<LibraryItemListNohoRow>(R.layout.library_panel_list_noho_row, parent)
    // Only the first row gets a top border, and every row gets a bottom border. This call clears
    // earlier borders, so a recycled row drops a top border it no longer needs.
    row.setHorizontalBorders(position == 0, true)
    val isTextTileMode = tileAppearanceSettings.isTextTileMode
    val entry = getItem(position)
    if (entry == null) {
      // Placeholder rows show no count, and they show a chevron only when tapping them opens a
      // list.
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
    } else if (entry.type == CatalogModelObjectType.CATEGORY) {
      // Categories always show a chevron and no item count.
      row.bindCategoryItem(entry, itemPhotos, true, isTextTileMode, null)
    } else {
      // Other entries show no chevron; the sold-out and scheduled-availability flags are read from
      // the account settings at each bind.
      row.bindCatalogItem(
          entry, itemPhotos, priceFormatter, percentageFormatter, durationFormatter, currencyCode,
          false, isTextTileMode, res, settings.canMarkVariationAsSoldOut(),
          settings.canAddScheduledAvailability()
      )
    }
    // Set after binding, so a recycled row never keeps the enabled state of the entry it showed
    // before.
    row.isEnabled = isEnabled(position)
    return row
  }
}
