package com.squareup.ui.orderhub.alerts

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

/**
 * Used to display a dialog informing the user that we couldn't fetch the details
 * of an online order, and providing them a chance to retry or cancel.
 */
data class OrderHubFetchOrderFailedDialogScreen(
  val onEvent: (Event) -> Unit
) : LayerRendering {
  /** Receives results from this screen.  */
  sealed class Event {
    /**
     * Each event carries no data, so single object instances are enough.
     */
    object RetryFetchOrder : Event()
    object CancelFetchOrder : Event()
  }

  companion object {
    /**
     * Key derived from this class, so every instance shares the same legacy screen key.
     */
    val KEY: Screen.Key<*, *> = OrderHubFetchOrderFailedDialogScreen::class.asLegacyScreenKey()
  }
}
