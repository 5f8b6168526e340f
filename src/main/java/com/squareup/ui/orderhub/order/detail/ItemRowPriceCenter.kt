/*
 * Places the item's price label inside a vertically centered block; ItemRowHorizontal uses it for
 * single-line rows and otherwise calls priceLabel directly.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class ItemRowPriceCenter(
  private val item: FulfillmentItemSection.Item,
  private val stylesheet: MarketStylesheet,
  private val styleHelper: OrderManagerStyleHelper
) : (CenterBlock<LinearBlock.Params>) -> Unit {
  override fun invoke(
    centerModel: CenterBlock<LinearBlock.Params>
  ) {
    centerModel.apply {
      priceLabel(item.price, stylesheet, styleHelper)
    }
  }
}
