/*
 * Fills a vertically centered block with the item's detail content; ItemRowDetailsExtend uses it
 * when a row has neither a subtitle nor a note.
 */
package com.squareup.ui.orderhub.order.detail

import android.content.Context
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class ItemRowCenteredDetails(
  private val item: FulfillmentItemSection.Item,
  private val stylesheet: MarketStylesheet,
  private val context: Context,
  private val styleHelper: OrderManagerStyleHelper
) : (CenterBlock<LinearBlock.Params>) -> Unit {
  override fun invoke(
    centerModel: CenterBlock<LinearBlock.Params>
  ) {
    centerModel.apply {
      // Uses the same itemBlock builder as the uncentered path, so the two layouts show identical
      // item content and differ only in alignment.
      itemBlock(item, stylesheet, context, styleHelper)
    }
  }
}
