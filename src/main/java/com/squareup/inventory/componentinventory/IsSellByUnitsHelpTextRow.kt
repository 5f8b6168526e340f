/*
 * Predicate that is true only for SellByUnitsHelpTextRow items and false for any other object.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.SellByUnitsHelpTextRow

object IsSellByUnitsHelpTextRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is SellByUnitsHelpTextRow
}
