/*
 * Describes the three ways an edit-unit flow can start: creating a new unit, adding a default
 * standard unit, or modifying an existing catalog unit. Each subclass overrides the base
 * properties and passes fixed values for the ones it does not take, so every field can be read
 * through the base type.
 */
package com.squareup.items.unit

import com.squareup.protos.connect.v2.common.MeasurementUnit
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit

sealed class EditUnitInput(
  open val defaultStandardUnit: MeasurementUnit? = null,
  open val unitToEdit: CatalogMeasurementUnit?,
  open val unitsInUse: Set<SelectableUnit>,
  open val prepopulatedName: String? = "",
  open val unitCreationSource: EditUnitEventLogger.UnitCreationSource? = null
) {

  /**
   * unitToEdit is always null here, and defaultStandardUnit keeps its null default.
   */
  data class CreateUnit(
    override val unitsInUse: Set<SelectableUnit>,
    override val unitCreationSource: EditUnitEventLogger.UnitCreationSource,
    override val prepopulatedName: String = "",
  ) : EditUnitInput(
    unitsInUse = unitsInUse,
    unitToEdit = null,
    prepopulatedName = prepopulatedName,
    unitCreationSource = unitCreationSource
  )

  /**
   * prepopulatedName is not taken here, so it keeps the base default of an empty string.
   */
  data class AddDefaultStandardUnit(
    override val defaultStandardUnit: MeasurementUnit,
    override val unitsInUse: Set<SelectableUnit>,
    override val unitCreationSource: EditUnitEventLogger.UnitCreationSource
  ) : EditUnitInput(
    defaultStandardUnit = defaultStandardUnit,
    unitsInUse = unitsInUse,
    unitToEdit = null,
    unitCreationSource = unitCreationSource
  )

  /**
   * Only variant with a non-null unitToEdit; unitCreationSource stays null and prepopulatedName
   * stays empty.
   */
  data class ModifyExistingUnit(
    override val unitToEdit: CatalogMeasurementUnit,
    override val unitsInUse: Set<SelectableUnit>
  ) : EditUnitInput(
    unitsInUse = unitsInUse,
    unitToEdit = unitToEdit
  )
}
