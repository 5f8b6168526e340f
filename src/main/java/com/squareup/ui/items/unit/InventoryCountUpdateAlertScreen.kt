/*
 * Rendering for the inventory-count alert; its dialog reports Confirm or Cancel through onEvent,
 * and KEY matches it to that dialog's binding.
 */
package com.squareup.ui.items.unit

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

internal data class InventoryCountUpdateAlertScreen(
  val onEvent: (Event) -> Unit
) : LayerRendering {
  companion object {
    val KEY = InventoryCountUpdateAlertScreen::class.asLegacyScreenKey()
  }

  sealed class Event {
    object Confirm : Event()
    object Cancel : Event()
  }
}
