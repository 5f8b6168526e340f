package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import org.threeten.bp.OffsetDateTime

/**
 * Screen that allows the user to adjust the pickup time for a given order.
 */
data class OrderHubAdjustPickupTimeScreen(
  val data: AdjustPickupTimeScreenData,
  val onEvent: (Event) -> Unit
) : LayerRendering {
  companion object {
    /**
     * Derived from the class alone, so every instance shares this key whatever its data.
     */
    val KEY = OrderHubAdjustPickupTimeScreen::class.asLegacyScreenKey()
  }

  /**
   * Sealed, so a when over events can cover both cases without else.
   */
  sealed class Event {
    /**
     * Adjust the pickup time for the order.
     */
    data class AdjustPickupTime(val time: OffsetDateTime): Event()

    /**
     * Cancel the edit with no changes made.
     */
    object CancelAdjustPickupTime : Event()
  }
}
