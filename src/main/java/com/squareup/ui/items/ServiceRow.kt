/*
 * Adapts one service search result into a library list row. The base row class receives the
 * screen, resources and service object, and configureRow later fills a LibraryItemListNohoRow
 * through bindCatalogItem.
 */
package com.squareup.ui.items

import com.squareup.librarylist.LibraryItemListNohoRow
import com.squareup.protos.common.CurrencyCode
import com.squareup.quantity.PerUnitFormatter
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.ui.photo.ItemPhoto
import com.squareup.ui.settings.tiles.TileAppearanceSettings
import com.squareup.util.Res

internal data class ServiceRow(
  override val screen: DetailSearchableListScreen,
  override val res: Res,
  private val service: DetailSearchableObject.Service,
  private val priceFormatter: PerUnitFormatter,
  private val durationFormatter: DurationFormatter,
  private val itemPhotos: ItemPhoto.Factory,
  private val tileAppearanceSettings: TileAppearanceSettings,
  private val currencyCode: CurrencyCode
) : DetailSearchableListRow.DetailSearchableObjectRow.DetailSearchableLibraryItemListNohoRow(
  screen,
  res,
  service
) {
  override fun configureRow(row: LibraryItemListNohoRow) {
    // Passes the wrapped catalog service with no price range, no stock quantity and the tracked
    // badge hidden. Whether the row shows as a text tile follows the tile appearance setting read
    // at bind time.
    row.bindCatalogItem(
        this.service.service,
        itemPhotos,
        priceFormatter,
        itemPriceRange = null,
        durationFormatter,
        currencyCode,
        quantityStock = null,
        tileAppearanceSettings.isTextTileMode(),
        res,
        showTrackedBadge = false,
        false
    )
  }
}
