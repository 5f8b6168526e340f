/*
 * Wraps the scroll body in an inset of insetSize, then lets DetailVerticalScrollInset fill the
 * padded block.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.inset
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.workflow1.ui.ViewEnvironment

internal class DetailVerticalScrollInsetBlock(
  private val insetSize: DimenModel,
  private val hints: ViewEnvironment,
  private val stylesheet: MarketStylesheet,
  private val input: OrderHubDetailMosaicRenderingInput,
  private val rendering: OrderManagerDetailsScreen,
  private val styleHelper: OrderManagerStyleHelper
) : (VerticalBlock<Unit>) -> Unit {
  override fun invoke(vertical: VerticalBlock<Unit>) {
    // The same insetSize both pads this block and travels on down the chain to the content
    // builder.
    vertical.inset(insetSize) {
      // Inside the inset lambda, this is the InsetBlock, so the function object is invoked
      // directly on it rather than passed as a reference.
      DetailVerticalScrollInset(
        hints,
        insetSize,
        stylesheet,
        input,
        rendering,
        styleHelper
      ).invoke(this)
    }
  }
}
