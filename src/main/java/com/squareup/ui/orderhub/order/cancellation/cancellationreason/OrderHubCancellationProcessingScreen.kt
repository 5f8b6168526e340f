/*
 * Rendering read by the coordinator: data selects the drawn state, and onEvent receives the user's
 * choice as one of four Event objects.
 */
package com.squareup.ui.orderhub.order.cancellation.cancellationreason

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class OrderHubCancellationProcessingScreen(
  val data: CancellationProcessingScreenData,
  val onEvent: (Event) -> Unit
) : LayerRendering {

  companion object {
    /**
     * Key for this screen, derived from its class.
     */
    val KEY = OrderHubCancellationProcessingScreen::class.asLegacyScreenKey()
  }

  sealed class Event {
    object ContinueToRefund : Event()
    object SkipRefund : Event()
    object RetryCancellation : Event()
    object CancelCancellation : Event()
  }
}
