/*
 * Predicate that is true only for GTINInputRow items, false for anything else.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.GTINInputRow

object IsGTINInputRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is GTINInputRow
}
