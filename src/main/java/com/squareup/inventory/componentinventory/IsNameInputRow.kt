/*
 * Predicate that is true only for NameInputRow items, false for anything else.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.NameInputRow

object IsNameInputRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is NameInputRow
}
