package com.squareup.ui.items.unit

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

/**
 * Alert that allows user to confirm discarding changes made to the unit selection data.
 */
class WarnUnsavedUnitSelectionChangeAlertScreen(val onEvent: (Event) -> Unit) : LayerRendering {
  companion object {
    /**
     * Identifies this screen type for the legacy screen lookup.
     */
    val KEY = WarnUnsavedUnitSelectionChangeAlertScreen::class.asLegacyScreenKey()
  }

  /**
   * Discard drops the unsaved unit selection; Resume keeps editing it.
   */
  sealed class Event {
    object Discard : Event()
    object Resume : Event()
  }
}
