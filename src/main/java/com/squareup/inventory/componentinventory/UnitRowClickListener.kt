/*
 * Runs the unit row's onUnitClicked callback from the debounced click hook.
 */
package com.squareup.inventory.componentinventory

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.UnitRow
import com.squareup.noho.NohoRow

/**
 * A DebounceOnClickListener that uses the UnitRow's onUnitClicked
 */
internal class UnitRowClickListener(
  private val unitRow: UnitRow
) : DebouncedOnClickListener() {
  /**
   * The cast result is discarded; it only throws if the view isn't a NohoRow.
   */
  override fun doClick(view: View) {
    (view as NohoRow)
    unitRow.onUnitClicked.invoke()
  }
}
