/*
 * Sets the vertical block's spacing from the top-margin dimension. It then wraps the rest in an
 * inset whose size depends on the phone flag and lets InsetItemSelectionBlock fill that inset.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.orderhub.applet.R
import com.squareup.ui.blueprint.VerticalBlock
import com.squareup.ui.blueprint.inset
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.orderhub.util.OrderManagerStyleHelper

internal class PhoneAwareVerticalBlock(
  private val isPhone: Boolean,
  private val rendering: OrderItemSelectionMosaicScreen,
  private val styleHelper: OrderManagerStyleHelper,
  private val input: OrderItemSelectionMosaicRenderingInput
) : (VerticalBlock<Unit>) -> Unit {
  override fun invoke(block: VerticalBlock<Unit>) {
    block.spacing(block.dimen(R.dimen.orderhub_select_items_margin_top))
    // Phones use the responsive inset dimension and other devices the fixed one. Both are resolved
    // through the block's dimen lookup.
    val insetSize = if (isPhone) {
      block.dimen(R.dimen.orderhub_detail_inset_size_responsive)
    } else {
      block.dimen(R.dimen.orderhub_detail_inset_size_fixed)
    }
    block.inset(insetSize) {
      InsetItemSelectionBlock(rendering, styleHelper, input).invoke(this)
    }
  }
}
