/*
 * Middle step of the detail screen's layout. It extends the vertical block created by
 * OrderManagerScreenBlueprint with an OrderManagerHeaderContainer, passing along the same inset
 * size, stylesheet, rendering, style helper, view environment and rendering input.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.workflow1.ui.ViewEnvironment

internal class OrderManagerVerticalBlock(
    private val insetSize: DimenModel,
    private val stylesheet: MarketStylesheet,
    private val rendering: OrderManagerDetailsScreen,
    private val styleHelper: OrderManagerStyleHelper,
    private val hints: ViewEnvironment,
    private val input: OrderHubDetailMosaicRenderingInput
) : Function1<VerticalBlock<Unit>, Unit> {

  override fun invoke(verticalBlock: VerticalBlock<Unit>) {
    verticalBlock.extend(
        OrderManagerHeaderContainer(
            insetSize, stylesheet, rendering, styleHelper, hints, input
        )
    )
  }
}
