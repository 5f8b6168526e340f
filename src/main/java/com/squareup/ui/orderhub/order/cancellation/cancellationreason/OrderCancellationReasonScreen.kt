/*
 * Renders the reason-selection state as a layer and sends user choices back through the onEvent
 * callback.
 */
package com.squareup.ui.orderhub.order.cancellation.cancellationreason

import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class OrderCancellationReasonScreen(
  val data: OrderCancellationSelectReasonState,
  val onEvent: (Event) -> Unit
) : LayerRendering {
  companion object {
    /**
     * Legacy screen key derived from this class, one value for every instance.
     */
    val KEY: Screen.Key<*, *> = OrderCancellationReasonScreen::class.asLegacyScreenKey()
  }

  /**
   * SelectReason picks a reason; CancelItemsWithReason confirms cancelling items with it; going
   * back carries no reason.
   */
  sealed class Event {
    object GoBackFromCancellationReason : Event()
    data class SelectReason(val reason: CancellationReason) : Event()
    data class CancelItemsWithReason(val reason: CancellationReason) : Event()
  }
}
