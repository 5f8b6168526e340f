/*
 * Starts the detail screen's layout chain. Invoked on the root blueprint model, it adds a vertical
 * layout whose content comes from OrderManagerVerticalBlock, then OrderManagerHeaderContainer,
 * then OrderManagerDetailsContent.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.mosaic.BlueprintUiModel
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.workflow1.ui.ViewEnvironment

internal class OrderManagerScreenBlueprint(
    private val insetSize: DimenModel,
    private val stylesheet: MarketStylesheet,
    private val rendering: OrderManagerDetailsScreen,
    private val styleHelper: OrderManagerStyleHelper,
    private val hints: ViewEnvironment,
    private val input: OrderHubDetailMosaicRenderingInput
) : Function1<BlueprintUiModel<Unit>, Unit> {

  override fun invoke(root: BlueprintUiModel<Unit>) {
    // The six constructor values are forwarded unchanged; each level holds them only to pass them
    // to the next.
    root.vertical(
        OrderManagerVerticalBlock(
            insetSize,
            stylesheet,
            rendering,
            styleHelper,
            hints,
            input
        )
    )
  }
}
