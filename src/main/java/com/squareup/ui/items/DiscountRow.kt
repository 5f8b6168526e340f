/*
 * Implements a list row for one discount in the detail searchable list. The screen, resources and
 * discount go to the base row type. configureRow binds the wrapped discount into a
 * LibraryItemListNohoRow, using the photo factory, the price and percentage formatters, the
 * currency and a description the row receives already built.
 */
package com.squareup.ui.items

import com.squareup.librarylist.LibraryItemListNohoRow
import com.squareup.protos.common.CurrencyCode
import com.squareup.quantity.PerUnitFormatter
import com.squareup.text.Formatter
import com.squareup.ui.photo.ItemPhoto
import com.squareup.ui.settings.tiles.TileAppearanceSettings
import com.squareup.util.Percentage
import com.squareup.util.Res

internal data class DiscountRow(
  override val screen: DetailSearchableListScreen,
  override val res: Res,
  private val discount: DetailSearchableObject.Discount,
  private val discountDescription: String,
  private val itemPhotos: ItemPhoto.Factory,
  private val priceFormatter: PerUnitFormatter,
  private val percentageFormatter: Formatter<Percentage>,
  private val currencyCode: CurrencyCode,
  private val tileAppearanceSettings: TileAppearanceSettings
) : DetailSearchableListRow.DetailSearchableObjectRow.DetailSearchableLibraryItemListNohoRow(
    screen, res, discount
) {

  /**
   * Text tile mode is read from tileAppearanceSettings on every bind rather than captured when the
   * row is created.
   */
  override fun configureRow(row: LibraryItemListNohoRow) {
    row.bindDiscountItem(
        discount.discount,
        itemPhotos,
        priceFormatter,
        percentageFormatter,
        currencyCode,
        tileAppearanceSettings.isTextTileMode,
        discountDescription,
        res
    )
  }
}
