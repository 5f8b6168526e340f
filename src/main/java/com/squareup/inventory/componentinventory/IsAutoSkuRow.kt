/*
 * Predicate that returns true only for AutoSkuRow items and false for any other object.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow

object IsAutoSkuRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is EditStockByVariationRow.AutoSkuRow
}
