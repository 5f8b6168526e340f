/*
 * Binds a unit row: fills the NohoRow value with a default label when no unit data exists,
 * otherwise a formatted unit name and precision hint, then attaches a click listener for that row.
 */
package com.squareup.inventory.componentinventory

import com.squareup.cycler.StandardRowSpec
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.UnitRow
import com.squareup.inventory.componentinventory.impl.R
import com.squareup.noho.NohoRow

/**
 * Sets the unit row's display name, and adds a click listener
 */
class UnitRowBinder(
  private val creator: StandardRowSpec.Creator<*, *, *>,
  private val runner: EditStockByVariationLayoutRunner
) : (Int, Any) -> Unit {
  override fun invoke(
    position: Int,
    item: Any
  ) {
    // Throws ClassCastException unless item is a UnitRow; the view must be a NohoRow.
    val unitRow = item as UnitRow
    (creator.view as NohoRow).value =
        if (unitRow.unitDisplayData.isEmpty()) {
          (creator.view as NohoRow).resources.getText(
              R.string.edit_stock_by_variation_unit_type_default
          )
        } else {
          runner.res.phrase(R.string.edit_stock_by_variation_unit_type_value)
              .put("unit_name", unitRow.unitDisplayData.unitName)
              .put(
                  "precision",
                  unitRow.unitDisplayData.getQuantityPrecisionHint(runner.res)
              )
              .format()
        }
    // Replaced on every bind so a recycled view clicks through to the current row.
    creator.view.setOnClickListener(UnitRowClickListener(unitRow))
  }
}
