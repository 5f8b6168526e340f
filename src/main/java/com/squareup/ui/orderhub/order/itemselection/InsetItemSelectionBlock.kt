/*
 * Lays out an inset block's content as a vertical block and lets VerticalItemSelectionBlock fill
 * it.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.ui.blueprint.InsetBlock
import com.squareup.ui.blueprint.LinearBlock
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

/**
 * This block takes no phone flag. When it is reached through PhoneAwareVerticalBlock, the
 * phone-dependent inset size has already been applied.
 */
internal class InsetItemSelectionBlock(
  private val rendering: OrderItemSelectionMosaicScreen,
  private val styleHelper: OrderManagerStyleHelper,
  private val input: OrderItemSelectionMosaicRenderingInput
) : (InsetBlock<LinearBlock.Params>) -> Unit {
  override fun invoke(block: InsetBlock<LinearBlock.Params>) {
    block.vertical {
      VerticalItemSelectionBlock(rendering, styleHelper, input).invoke(this)
    }
  }
}
