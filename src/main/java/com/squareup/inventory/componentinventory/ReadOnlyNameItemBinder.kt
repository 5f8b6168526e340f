/*
 * Writes the bound row's name into the NohoRow value on every bind.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.ReadOnlyNameRow
import com.squareup.noho.NohoRow

/**
 * Sets ReadOnlyNameRow's name to the NohoRow
 */
class ReadOnlyNameItemBinder(
  private val nohoRow: NohoRow
) : (Int, Any) -> Unit {
  override fun invoke(
    position: Int,
    item: Any
  ) {
    // Throws ClassCastException for any item that isn't a ReadOnlyNameRow.
    nohoRow.value = (item as ReadOnlyNameRow).name
  }
}
