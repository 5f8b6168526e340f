/*
 * Predicate that is true only for SellByVariationRow items, false for any other object.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.SellByVariationRow

object IsSellByVariationRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is SellByVariationRow
}
