package com.squareup.librarylist

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.api.items.Item
import com.squareup.marin.widgets.BorderPainter
import com.squareup.marin.widgets.ChevronVisibility
import com.squareup.noho.AccessoryType
import com.squareup.noho.Arrangeable
import com.squareup.noho.NohoRow
import com.squareup.protos.common.CurrencyCode
import com.squareup.quantity.PerUnitFormatter
import com.squareup.register.widgets.ItemPlaceholderDrawable
import com.squareup.shared.catalog.data.models.CatalogModelObjectType
import com.squareup.shared.catalog.synthetictables.LibraryEntry
import com.squareup.text.Formatter
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.ui.photo.ItemPhoto
import com.squareup.util.Percentage
import com.squareup.util.Res

/**
 * A row of the library lists: a thumbnail (the item's photo, or a tile of its color and
 * abbreviation in text tile mode or while there is no photo), the name, and a value such as a
 * category's item count. [itemThumbnail] is where added items fly from.
 */
open class LibraryItemListNohoRow @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : NohoRow(context, attrs) {

  /** The thumbnail view, left of the name. */
  val itemThumbnail: ImageView = AppCompatImageView(context).apply {
    id = View.generateViewId()
    scaleType = ImageView.ScaleType.CENTER_CROP
  }

  private val thumbnailSize = (THUMBNAIL_SIZE_DP * resources.displayMetrics.density).toInt()
  private val borderPainter = BorderPainter(this, com.squareup.marin.R.dimen.marin_divider_width_1dp)

  init {
    addView(itemThumbnail, ConstraintLayout.LayoutParams(thumbnailSize, thumbnailSize))
    // The thumbnail takes the icon's place, left of the texts.
    leftArrangeableProviders.add(0, object : Arrangeable {
      override val id get() = itemThumbnail.id
      override var margin = 0
      override val isEnabled get() = itemThumbnail.drawable != null
    })
    setWillNotDraw(false)
  }

  /**
   * Shows a catalog [entry]: its thumbnail and name; a disclosure chevron when [showChevron].
   * Items show their photo unless [isTextTileMode]. The formatters, the currency and the sold-out
   * and availability flags are for the price, percentage and state, which [LibraryEntry] doesn't
   * carry yet.
   */
  @Suppress("UNUSED_PARAMETER")
  fun bindCatalogItem(
    entry: LibraryEntry,
    itemPhotos: ItemPhoto.Factory,
    priceFormatter: PerUnitFormatter,
    percentageFormatter: Formatter<Percentage>,
    durationFormatter: DurationFormatter,
    currencyCode: CurrencyCode,
    showChevron: Boolean,
    isTextTileMode: Boolean,
    res: Res,
    shouldAllowSoldOutDisplay: Boolean,
    shouldShowScheduledAvailability: Boolean
  ) {
    label = entry.name
    description = null
    value = null
    accessory = if (showChevron) AccessoryType.DISCLOSURE else AccessoryType.NONE
    when (entry.type) {
      CatalogModelObjectType.DISCOUNT -> showThumbnail(ItemPlaceholderDrawable.forDiscount(context))
      CatalogModelObjectType.ITEM ->
        if (entry.itemType == Item.Type.GIFT_CARD) {
          showThumbnail(ItemPlaceholderDrawable.forGiftCard(entry.color, resources))
        } else {
          showItemThumbnail(entry, itemPhotos, isTextTileMode)
        }
      else -> showItemThumbnail(entry, itemPhotos, isTextTileMode = true)
    }
  }

  /** [bindCatalogItem] for a row with no chevron whose texts need no percentage or duration. */
  @Suppress("UNUSED_PARAMETER")
  fun bindCatalogItem(
    entry: LibraryEntry,
    itemPhotos: ItemPhoto.Factory,
    priceFormatter: PerUnitFormatter,
    currencyCode: CurrencyCode,
    isTextTileMode: Boolean,
    res: Res,
    shouldAllowSoldOutDisplay: Boolean,
    shouldShowScheduledAvailability: Boolean
  ) {
    label = entry.name
    description = null
    value = null
    accessory = AccessoryType.NONE
    if (entry.itemType == Item.Type.GIFT_CARD) {
      showThumbnail(ItemPlaceholderDrawable.forGiftCard(entry.color, resources))
    } else {
      showItemThumbnail(entry, itemPhotos, isTextTileMode)
    }
  }

  /**
   * Shows a catalog [entry] with its [itemPriceRange] text as the value and its [quantityStock]
   * text as the description, where given.
   */
  @Suppress("UNUSED_PARAMETER")
  fun bindCatalogItem(
    entry: LibraryEntry,
    itemPhotos: ItemPhoto.Factory,
    priceFormatter: PerUnitFormatter,
    itemPriceRange: CharSequence?,
    durationFormatter: DurationFormatter,
    currencyCode: CurrencyCode,
    quantityStock: CharSequence?,
    isTextTileMode: Boolean,
    res: Res,
    showTrackedBadge: Boolean,
    shouldAllowSoldOutDisplay: Boolean
  ) {
    label = entry.name
    description = quantityStock
    value = itemPriceRange
    accessory = AccessoryType.NONE
    showItemThumbnail(entry, itemPhotos, isTextTileMode)
  }

  /** Shows a discount [entry]: the discount tile, its name and [discountDescription] as the value. */
  @Suppress("UNUSED_PARAMETER")
  fun bindDiscountItem(
    entry: LibraryEntry,
    itemPhotos: ItemPhoto.Factory,
    priceFormatter: PerUnitFormatter,
    percentageFormatter: Formatter<Percentage>,
    currencyCode: CurrencyCode,
    isTextTileMode: Boolean,
    discountDescription: String,
    res: Res
  ) {
    label = entry.name
    description = null
    value = discountDescription
    accessory = AccessoryType.NONE
    showThumbnail(ItemPlaceholderDrawable.forDiscount(context))
  }

  /** Shows a category [entry] with its [itemCount] text as the value. */
  fun bindCategoryItem(
    entry: LibraryEntry,
    itemPhotos: ItemPhoto.Factory,
    showChevron: Boolean,
    isTextTileMode: Boolean,
    itemCount: String?
  ) {
    label = entry.name
    description = null
    value = itemCount
    accessory = if (showChevron) AccessoryType.DISCLOSURE else AccessoryType.NONE
    showItemThumbnail(entry, itemPhotos, isTextTileMode)
  }

  /**
   * Shows a row that stands for a group of entries (all items, all discounts...): [drawable],
   * the [labelId] text and the [itemCount] text, when there is one.
   */
  @Suppress("UNUSED_PARAMETER")
  fun bindPlaceholderItem(
    drawable: Drawable,
    @StringRes labelId: Int,
    itemCount: String?,
    chevronVisibility: ChevronVisibility,
    isTextTileMode: Boolean
  ) {
    setLabelId(labelId)
    description = null
    value = itemCount
    accessory = when (chevronVisibility) {
      ChevronVisibility.GONE -> AccessoryType.NONE
      ChevronVisibility.VISIBLE -> AccessoryType.DISCLOSURE
      ChevronVisibility.IF_ENABLED ->
        if (isEnabled) AccessoryType.DISCLOSURE else AccessoryType.NONE
    }
    showThumbnail(drawable)
  }

  /**
   * Shows an item the library suggests creating: a tile of its [iconText], its [name], the
   * [noteId] text under it and its [amount].
   */
  fun bindItemSuggestion(
    iconText: String,
    name: String,
    @StringRes noteId: Int,
    amount: CharSequence?
  ) {
    label = name
    description = resources.getString(noteId)
    value = amount
    accessory = AccessoryType.NONE
    showThumbnail(ItemPlaceholderDrawable.forCustomItem(iconText, context, thumbnailSize))
  }

  /** Draws a top and a bottom border as asked; earlier borders are cleared. */
  fun setHorizontalBorders(
    top: Boolean,
    bottom: Boolean
  ) {
    borderPainter.clearBorders()
    if (top) borderPainter.addBorder(BorderPainter.TOP)
    if (bottom) borderPainter.addBorder(BorderPainter.BOTTOM)
    invalidate()
  }

  /** Adds the [BorderPainter] borders of [border] (its side flags) to those drawn. */
  fun addBorder(border: Int) {
    borderPainter.addBorder(border)
    invalidate()
  }

  override fun dispatchDraw(canvas: Canvas) {
    super.dispatchDraw(canvas)
    borderPainter.drawBorders(canvas)
  }

  private fun showItemThumbnail(
    entry: LibraryEntry,
    itemPhotos: ItemPhoto.Factory,
    isTextTileMode: Boolean
  ) {
    val name = entry.abbreviation ?: entry.name
    val tile = ItemPlaceholderDrawable.forItem(name, entry.color, thumbnailSize, context)
    showThumbnail(tile)
    // The photo replaces the tile once it is loaded.
    if (!isTextTileMode && entry.imageUrl != null) {
      itemPhotos.get(entry).into(thumbnailSize, itemThumbnail, tile)
    }
  }

  private fun showThumbnail(drawable: Drawable) {
    itemThumbnail.setImageDrawable(drawable)
    icon = null
    invalidateConstraints()
  }

  private companion object {
    const val THUMBNAIL_SIZE_DP = 48
  }
}
