/*
 * Predicate that is true only for RemoveVariationButtonRow items and false for any other object.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.RemoveVariationButtonRow

object IsRemoveVariationButtonRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is RemoveVariationButtonRow
}
