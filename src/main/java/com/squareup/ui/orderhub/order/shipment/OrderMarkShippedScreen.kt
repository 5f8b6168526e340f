/*
 * Layer rendering that pairs mark-shipped state with an onEvent callback; KEY maps this class to a
 * legacy screen key.
 */
package com.squareup.ui.orderhub.order.shipment

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class OrderMarkShippedScreen(
  val data: OrderMarkShippedState,
  val onEvent: (Event) -> Unit
) : LayerRendering {

  /**
   * A single object, so events carry no data.
   */
  object Event

  companion object {
    val KEY: Screen.Key<*, *> = OrderMarkShippedScreen::class.asLegacyScreenKey()
  }
}
