/*
 * Back handler that casts the layer rendering to the item-selection screen and calls its onBack.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.workflow.pos.legacy.LayerRendering

internal class OrderItemSelectionBackAction(private val rendering: LayerRendering) : () -> Unit {
  override fun invoke() {
    (rendering as OrderItemSelectionMosaicScreen).onBack()
  }
}
