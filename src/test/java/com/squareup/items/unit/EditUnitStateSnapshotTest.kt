/*
 * Round-trips EditUnitState variants through toSnapshot and fromSnapshot. It checks that the
 * Saving state's key, unit, precision, action and default flag all survive, and that a
 * standard-unit list comes back equal.
 */
package com.squareup.items.unit

import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class EditUnitStateSnapshotTest {

  @Test fun savingStateComesBackFromItsSnapshot() {
    // A custom unit with precision 2 gives the restored unit more than one field to check.
    val unit = CatalogMeasurementUnit.Builder("Bag", "bg")
      .setPrecision(2)
      .setId("#key")
      .build()
    val saving = EditUnitState.Saving(
      idempotencyKey = "key",
      unitToSave = unit,
      originalUnit = unit,
      saveUnitAction = SaveUnitAction.DELETE,
      isDefaultUnit = true
    )

    // fromSnapshot reads back a general EditUnitState, so the cast asserts that the restored
    // variant is still Saving.
    val restored = EditUnitState.fromSnapshot(saving.toSnapshot().bytes()) as EditUnitState.Saving

    assertEquals("key", restored.idempotencyKey)
    // Comparing the backing objects covers every field of the unit at once; the next two lines
    // check chosen fields through the model's accessors.
    assertEquals(unit.backingObject, restored.unitToSave.backingObject)
    assertEquals("Bag", restored.unitToSave.measurementUnit.custom_unit.name)
    assertEquals(2, restored.unitToSave.precision)
    assertEquals(SaveUnitAction.DELETE, restored.saveUnitAction)
    assertEquals(true, restored.isDefaultUnit)
  }

  @Test fun standardUnitListComesBackFromItsSnapshot() {
    val pound = MeasurementUnit.Builder().weight_unit(MeasurementUnit.Weight.IMPERIAL_POUND).build()
    val list = EditUnitState.StandardUnitsList(listOf(LocalizedStandardUnit(pound, "Pound", "lb")))

    // Equality here covers the whole list, including each unit's display name and abbreviation.
    assertEquals(list, EditUnitState.fromSnapshot(list.toSnapshot().bytes()))
  }
}
