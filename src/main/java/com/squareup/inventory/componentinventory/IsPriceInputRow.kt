/*
 * Predicate that is true only for PriceInputRow items, false for anything else.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.PriceInputRow

object IsPriceInputRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is PriceInputRow
}
