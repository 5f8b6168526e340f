/*
 * Last of the layout steps shown here. It wraps the block it receives in a market header container
 * and fills that container with OrderManagerDetailsContent. That content is built from the same
 * six values passed down from OrderManagerScreenBlueprint through OrderManagerVerticalBlock.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.marketHeaderContainer
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.workflow1.ui.ViewEnvironment

internal class OrderManagerHeaderContainer(
    private val insetSize: DimenModel,
    private val stylesheet: MarketStylesheet,
    private val rendering: OrderManagerDetailsScreen,
    private val styleHelper: OrderManagerStyleHelper,
    private val hints: ViewEnvironment,
    private val input: OrderHubDetailMosaicRenderingInput
) : Function1<BlueprintContext<LinearBlock.Params>, Unit> {

  override fun invoke(container: BlueprintContext<LinearBlock.Params>) {
    container.marketHeaderContainer {
      // Here `this` is the header container's receiver, so the details are laid out inside the
      // container rather than in the outer block.
      OrderManagerDetailsContent(
          insetSize,
          stylesheet,
          rendering,
          styleHelper,
          hints,
          input
      ).invoke(this)
    }
  }
}
