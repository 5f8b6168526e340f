/*
 * Rendering for the edit-unit layer that pairs the current EditUnit state with a callback for
 * save, discard and delete events.
 */
package com.squareup.items.unit

import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class EditUnitScreen(
  val state: EditUnitState.EditUnit,
  val onEvent: ((Event) -> Unit)?
) : LayerRendering {

  sealed class Event {
    data class SaveEdits(
      val newName: String,
      val newAbbreviation: String,
      val newPrecision: Int
    ) : Event()

    /**
     * Holds both the unit as it started and the builder with the current edits.
     */
    data class DiscardEdits(
      val initialUnitInEditing: CatalogMeasurementUnit,
      val currentUnitInEditing: CatalogMeasurementUnit.Builder
    ) : Event()

    object DeleteUnit : Event()
  }

  companion object {
    val KEY: Screen.Key<*, *> = EditUnitScreen::class.asLegacyScreenKey()
  }
}
