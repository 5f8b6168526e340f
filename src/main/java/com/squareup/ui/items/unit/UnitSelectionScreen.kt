/*
 * The rendering for the unit selection step carries the SelectUnit state and item type. The view
 * reports user actions through onEvent, using one Event case for each action it supports.
 */
package com.squareup.ui.items.unit

import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class UnitSelectionScreen(
  val state: AssignUnitToVariationState.SelectUnit,
  val itemType: ItemType,
  val onEvent: (Event) -> Unit
) : LayerRendering {
  companion object {
    /**
     * The key is derived from this class for use by the legacy screen machinery.
     */
    val KEY = UnitSelectionScreen::class.asLegacyScreenKey()
  }

  sealed class Event {
    data class UnitSelected(val selectedUnitId: String) : Event()
    data class DefaultStandardUnitSelected(val defaultStandardUnit: MeasurementUnit) : Event()
    object CreateUnitTapped : Event()
    object SaveButtonTapped : Event()
    object DiscardButtonTapped : Event()
  }
}
