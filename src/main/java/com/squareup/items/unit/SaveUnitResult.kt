/*
 * Outcome of a save, either the saved unit or a discard carrying no unit.
 */
package com.squareup.items.unit

import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit

sealed class SaveUnitResult {
  data class UnitSaved(val savedUnit: CatalogMeasurementUnit) : SaveUnitResult()

  object SaveDiscarded : SaveUnitResult()
}
