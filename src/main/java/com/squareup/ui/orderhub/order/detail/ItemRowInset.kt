/*
 * Wraps an item row in an inset block and adds one horizontal block, which ItemRowHorizontal
 * builds. Every constructor argument is passed through unchanged, with context moved to the last
 * position.
 */
package com.squareup.ui.orderhub.order.detail

import android.content.Context
import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.horizontal
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class ItemRowInset(
  private val item: FulfillmentItemSection.Item,
  private val stylesheet: MarketStylesheet,
  private val styleHelper: OrderManagerStyleHelper,
  private val imageLoadingInput: ImageLoadingInput,
  private val context: Context
) : (InsetBlock<Unit>) -> Unit {
  override fun invoke(
    insetModel: InsetBlock<Unit>
  ) {
    insetModel.apply {
      horizontal(ItemRowHorizontal(item, stylesheet, styleHelper, imageLoadingInput,
        context))
    }
  }
}
