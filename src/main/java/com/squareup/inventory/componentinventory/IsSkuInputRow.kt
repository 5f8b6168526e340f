/*
 * Predicate that is true only for SKUInputRow items, false for any other object.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow

object IsSkuInputRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is EditStockByVariationRow.SKUInputRow
}
