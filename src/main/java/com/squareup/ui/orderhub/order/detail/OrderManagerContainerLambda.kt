/*
 * Fills a header container model by installing a header builder and a scrollable body builder,
 * both function objects built from this class's constructor values. The header builder gets only
 * the inset, stylesheet, rendering and style helper. The scrollable builder also gets the view
 * environment and the rendering input.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.ui.mosaic.MarketHeaderContainer
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.workflow1.ui.ViewEnvironment

internal class OrderManagerContainerLambda(
  private val insetSize: DimenModel,
  private val stylesheet: MarketStylesheet,
  private val rendering: OrderManagerDetailsScreen,
  private val styleHelper: OrderManagerStyleHelper,
  private val hints: ViewEnvironment,
  private val input: OrderHubDetailMosaicRenderingInput,
) : (MarketHeaderContainer.Model<MosaicUpdateContext.MosaicItemParams>) -> Unit {

  /**
   * Each call builds new header and scrollable lambdas from the values captured at construction.
   */
  override fun invoke(container: MarketHeaderContainer.Model<MosaicUpdateContext.MosaicItemParams>) {
    container.header(
      OrderManagerHeaderLambda(insetSize, stylesheet, rendering, styleHelper)
    )
    container.scrollable(
      OrderManagerScrollableLambda(
        hints,
        insetSize,
        stylesheet,
        input,
        rendering,
        styleHelper
      )
    )
  }
}
