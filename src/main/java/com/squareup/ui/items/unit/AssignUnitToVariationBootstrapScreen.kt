/*
 * Bootstrap key that turns the catalog measurement units into selectable units and passes them,
 * with the item settings, to a new AssignUnitToVariationScope used as its parent key.
 */
package com.squareup.ui.items.unit

import com.squareup.container.BootstrapTreeKey
import com.squareup.items.unit.toSelectableUnit
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import mortar.MortarScope

class AssignUnitToVariationBootstrapScreen(
  val itemType: ItemType,
  val initialSelectedUnitId: String,
  val existingUnits: List<CatalogMeasurementUnit>,
  val parent: RegisterTreeKey,
  val res: Res,
  val couldVariationHaveStock: Boolean,
  val shouldShowDefaultStandardUnits: Boolean
) : BootstrapTreeKey() {
  override fun getParentKey(): Any
    = AssignUnitToVariationScope(
        parent,
        itemType,
        initialSelectedUnitId,
        existingUnits.map { unit -> unit.toSelectableUnit(res) },
        couldVariationHaveStock,
        shouldShowDefaultStandardUnits
    )

  /**
   * On registration, the runner is taken from the given scope and the unit-assignment workflow is
   * started.
   */
  override fun doRegister(scope: MortarScope) {
    AssignUnitToVariationWorkflowRunner.getRunner(scope)
        .startWorkflow()
  }
}
