/*
 * Outcome of editing a unit: the saved catalog unit, or a discard carrying nothing.
 */
package com.squareup.items.unit

import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit

sealed class EditUnitResult {
  data class EditSaved(val savedUnit: CatalogMeasurementUnit) : EditUnitResult()
  object EditDiscarded : EditUnitResult()
}
