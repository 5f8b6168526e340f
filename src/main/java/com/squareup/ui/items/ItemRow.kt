/*
 * Binds one catalog item from a detail searchable list into a library item list row, passing the
 * formatter, photos, currency and display flags straight into the row's own binding call.
 */
package com.squareup.ui.items

import com.squareup.librarylist.LibraryItemListNohoRow
import com.squareup.protos.common.CurrencyCode
import com.squareup.quantity.PerUnitFormatter
import com.squareup.ui.photo.ItemPhoto
import com.squareup.ui.settings.tiles.TileAppearanceSettings
import com.squareup.util.Res

/**
 * As a data class, equality and hashing cover every constructor field, including the formatter,
 * photo factory and settings objects.
 */
internal data class ItemRow(
  override val screen: DetailSearchableListScreen,
  override val res: Res,
  private val item: DetailSearchableObject.Item,
  private val priceFormatter: PerUnitFormatter,
  private val itemPhotos: ItemPhoto.Factory,
  private val tileAppearanceSettings: TileAppearanceSettings,
  private val currencyCode: CurrencyCode,
  private val shouldAllowSoldOutDisplay: Boolean,
  private val shouldShowScheduledAvailability: Boolean
) : DetailSearchableListRow.DetailSearchableObjectRow.DetailSearchableLibraryItemListNohoRow(
    screen, res, item
) {

  /**
   * Text tile mode is read from the settings on each call, so every bind uses the setting's value
   * at that moment.
   */
  override fun configureRow(row: LibraryItemListNohoRow) {
    row.bindCatalogItem(
        item.item,
        itemPhotos,
        priceFormatter,
        currencyCode = currencyCode,
        isTextTileMode = tileAppearanceSettings.isTextTileMode,
        res = res,
        shouldAllowSoldOutDisplay = shouldAllowSoldOutDisplay,
        shouldShowScheduledAvailability = shouldShowScheduledAvailability
    )
  }
}
