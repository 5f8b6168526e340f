/*
 * Predicate that is true only for UnitRow items, false for anything else.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.UnitRow

object IsUnitRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is UnitRow
}
