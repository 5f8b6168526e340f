/*
 * Lays out one item row from left to right: the item image, small spacing, the details block,
 * large spacing, then the price. A single centerVertically flag controls both the details and the
 * price. On a one-line row both are centered vertically, and on a row with a subtitle or note both
 * are placed directly.
 */
package com.squareup.ui.orderhub.order.detail

import android.content.Context
import com.squareup.orderhub.applet.R
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.HorizontalBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.image
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class ItemRowHorizontal(
  private val item: FulfillmentItemSection.Item,
  private val stylesheet: MarketStylesheet,
  private val styleHelper: OrderManagerStyleHelper,
  private val imageLoadingInput: ImageLoadingInput,
  private val context: Context
) : (HorizontalBlock<Unit>) -> Unit {
  override fun invoke(
    horizontalModel: HorizontalBlock<Unit>
  ) {
    horizontalModel.apply {
      // The image loading input is passed unchanged to ItemRowImage, which forwards it to
      // roundedItemDrawable.
      image(ItemRowImage(item, imageLoadingInput = imageLoadingInput))
      spacing(dimen(R.dimen.orderhub_detail_small_spacing_size))

      // Without subtitle or note the row is a single line, so details and price are centered vertically.
      val centerVertically = item.subtitle == null && item.itemNote == null
      extend(
        ItemRowDetailsExtend(centerVertically, item, stylesheet, context, styleHelper)
      )
      spacing(dimen(R.dimen.orderhub_detail_large_spacing_size))

      // Uses the same flag as the details block. If only one side were centered, a single-line
      // row's price would not line up with its item text.
      if (centerVertically) {
        center(type = CenterBlock.Type.VERTICALLY) {
          ItemRowPriceCenter(item, stylesheet, styleHelper).invoke(this)
        }
      } else {
        priceLabel(item.price, stylesheet, styleHelper)
      }
    }
  }
}
