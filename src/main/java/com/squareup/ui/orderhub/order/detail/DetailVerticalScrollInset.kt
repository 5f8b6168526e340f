/*
 * Middle link of the scroll-body chain: receives the block already padded by
 * DetailVerticalScrollInsetBlock and nests a vertical block filled by DetailVerticalScrollContent.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper
import com.squareup.workflow1.ui.ViewEnvironment

internal class DetailVerticalScrollInset(
  private val hints: ViewEnvironment,
  private val insetSize: DimenModel,
  private val stylesheet: MarketStylesheet,
  private val input: OrderHubDetailMosaicRenderingInput,
  private val rendering: OrderManagerDetailsScreen,
  private val styleHelper: OrderManagerStyleHelper
) : (InsetBlock<LinearBlock.Params>) -> Unit {
  /**
   * The receiver is an InsetBlock parameterized with LinearBlock.Params, so the vertical block
   * added here is a child of that inset.
   */
  override fun invoke(inset: InsetBlock<LinearBlock.Params>) {
    // A fresh DetailVerticalScrollContent is built on every invocation; it holds only the
    // forwarded references.
    inset.vertical(
      DetailVerticalScrollContent(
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
