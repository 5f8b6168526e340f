/*
 * Supplies the scrollable body builder, which passes its six constructor values unchanged to
 * detailVerticalScroll on the given model context.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.workflow1.ui.ViewEnvironment

internal class OrderManagerScrollableLambda(
  private val hints: ViewEnvironment,
  private val insetSize: DimenModel,
  private val stylesheet: MarketStylesheet,
  private val input: OrderHubDetailMosaicRenderingInput,
  private val rendering: OrderManagerDetailsScreen,
  private val styleHelper: OrderManagerStyleHelper,
) : (OneUiModelContext<Unit>) -> Unit {

  override fun invoke(context: OneUiModelContext<Unit>) {
    // Arguments are passed by position, so their order must follow detailVerticalScroll's
    // parameters. The inset and stylesheet are the same values the container gives the header.
    context.detailVerticalScroll(
      hints,
      insetSize,
      stylesheet,
      input,
      rendering,
      styleHelper,
    )
  }
}
