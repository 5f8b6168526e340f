/*
 * Describes an error dialog layer with resource-id title and button text, a text message, an
 * optional negative button, and a click-event callback.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class OrderHubAdjustFulfillmentTimeErrorScreen(
  val titleStringRes: Int,
  val messageString: TextModel<CharSequence>,
  val positiveButtonStringRes: Int,
  val hasNegativeButton: Boolean,
  val onEvent: (Event) -> Unit
) : LayerRendering {
  companion object {
    /**
     * Single legacy screen key derived from the class, shared by every instance.
     */
    val KEY: Screen.Key<*, *> = OrderHubAdjustFulfillmentTimeErrorScreen::class.asLegacyScreenKey()
  }

  sealed class Event {
    object ClickPositiveButton : Event()
    object ClickNegativeButton : Event()
  }
}
