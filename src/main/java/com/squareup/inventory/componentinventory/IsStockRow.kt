/*
 * Predicate that is true only for StockRow items, false for anything else.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.StockRow

object IsStockRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is StockRow
}
