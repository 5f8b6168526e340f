package com.squareup.items.unit

import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit

data class SaveUnitInput(
  /**
   * Idempotency key used when saving or deleting [unitToSave].
   */
  val idempotencyKey: String,
  val unitToSave: CatalogMeasurementUnit,
  /**
   * The action to perform on [unitToSave].
   */
  val saveUnitAction: SaveUnitAction
) {
  /**
   * Construction throws IllegalStateException when DELETE is paired with a unit that is still new.
   */
  init {
    // A unit that is still new can't be deleted.
    check(saveUnitAction != SaveUnitAction.DELETE || !unitToSave.isNew)
  }
}
