package com.squareup.ui.items.unit

import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit

/** Takes the unit chosen for the variation being edited, with the units created on the way. */
interface AssignUnitToVariationWorkflowResultHandler {
  fun onUnitAssignedToVariation(unitId: String, createdUnits: List<@JvmSuppressWildcards CatalogMeasurementUnit>)
}
