/*
 * This is the innermost block of the item-selection layout. After the top-margin spacing, it adds
 * the table header row and then the fulfillment sections built from the input and rendering.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.orderhub.applet.R
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class VerticalItemSelectionBlock(
  private val rendering: OrderItemSelectionMosaicScreen,
  private val styleHelper: OrderManagerStyleHelper,
  private val input: OrderItemSelectionMosaicRenderingInput
) : (VerticalBlock<Unit>) -> Unit {
  override fun invoke(block: VerticalBlock<Unit>) {
    block.spacing(block.dimen(R.dimen.orderhub_select_items_margin_top))
    // The header row is added before the sections, so it sits above them in the vertical layout.
    block.createTableHeaderRow(rendering, styleHelper)
    block.createItemSelectionFulfillmentSections(input, rendering, styleHelper)
  }
}
