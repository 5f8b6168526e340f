/*
 * Adds an item's details to a linear blueprint block, either wrapped in a vertically centered
 * block or placed directly. ItemRowHorizontal computes centerVertically from the item's subtitle
 * and note and uses the same flag for the price label, so both sides of the row line up.
 */
package com.squareup.ui.orderhub.order.detail

import android.content.Context
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.CenterBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.center
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class ItemRowDetailsExtend(
  private val centerVertically: Boolean,
  private val item: FulfillmentItemSection.Item,
  private val stylesheet: MarketStylesheet,
  private val context: Context,
  private val styleHelper: OrderManagerStyleHelper
) : (BlueprintContext<LinearBlock.Params>) -> Unit {

  override fun invoke(
    receiver: BlueprintContext<LinearBlock.Params>
  ) {
    receiver.apply {
      // Both branches end in itemBlock with the same arguments; the flag only changes whether the
      // content is wrapped in a vertical center block.
      if (centerVertically) {
        center(type = CenterBlock.Type.VERTICALLY) {
          ItemRowCenteredDetails(item, stylesheet, context, styleHelper).invoke(this)
        }
      } else {
        itemBlock(item, stylesheet, context, styleHelper)
      }
    }
  }
}
