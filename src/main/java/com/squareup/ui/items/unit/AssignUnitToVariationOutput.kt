package com.squareup.ui.items.unit

import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit

/**
 * What the unit assignment flow ends with: the id of the unit chosen for the variation (empty for
 * none) and the units created along the way.
 */
data class AssignUnitToVariationOutput(
  val selectedUnitId: String,
  val createdUnits: List<CatalogMeasurementUnit>
)
