/*
 * Ends the scroll-body chain by handing all six rendering values to the
 * detailVerticalScrollContent extension on the given VerticalBlock.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.workflow1.ui.ViewEnvironment

internal class DetailVerticalScrollContent(
  private val hints: ViewEnvironment,
  private val insetSize: DimenModel,
  private val stylesheet: MarketStylesheet,
  private val input: OrderHubDetailMosaicRenderingInput,
  private val rendering: OrderManagerDetailsScreen,
  private val styleHelper: OrderManagerStyleHelper
) : (VerticalBlock<Unit>) -> Unit {
  override fun invoke(vertical: VerticalBlock<Unit>) {
    // Arguments go through in this class's own order, hints before insetSize; reordering either
    // list needs the extension's signature checked.
    vertical.detailVerticalScrollContent(
      hints,
      insetSize,
      stylesheet,
      input,
      rendering,
      styleHelper
    )
  }
}
