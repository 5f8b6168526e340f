/*
 * Alert layer rendering for an attempted discard of unit edits; the user's choice comes back
 * through onEvent as Discard or Resume.
 */
package com.squareup.items.unit

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class UnitUnsavedChangesAlertScreen(
  val state: EditUnitState.EditsDiscardAttempted,
  val onEvent: (Event) -> Unit
) : LayerRendering {
  sealed class Event {
    object Discard : Event()

    object Resume : Event()
  }

  companion object {
    val KEY = UnitUnsavedChangesAlertScreen::class.asLegacyScreenKey()
  }
}
