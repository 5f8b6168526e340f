/*
 * Wraps the selection state and its event callback as one layer rendering, registered under a
 * legacy screen key derived from its class.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class OrderItemSelectionScreen(
  val data: OrderItemSelectionState,
  val onEvent: (OrderItemSelectionEvent) -> Unit
) : LayerRendering {

  companion object {
    val KEY: Screen.Key<*, *> = OrderItemSelectionScreen::class.asLegacyScreenKey()
  }
}
