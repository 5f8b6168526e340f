/*
 * Renders the standard-units list for the edit-unit state and reports user actions through onEvent
 * as Event values: picking a standard unit, changing the search query, starting a custom unit with
 * a prefilled name, or exiting.
 */
package com.squareup.items.unit

import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

data class StandardUnitsListScreen(
  val state: EditUnitState.StandardUnitsList,
  val onEvent: (Event) -> Unit
) : LayerRendering {

  sealed class Event {
    data class StandardUnitSelected(val standardUnit: MeasurementUnit) : Event()
    data class SearchQueryChanged(val newSearchQuery: String) : Event()
    data class CreateCustomUnit(val prepopulatedName: String) : Event()
    object Exit : Event()
  }
  companion object {
    val KEY = StandardUnitsListScreen::class.asLegacyScreenKey()
  }
}
