/*
 * Predicate that is true only for ReadOnlyNameRow items, false for any other object.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.ReadOnlyNameRow

object IsReadOnlyNameRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is ReadOnlyNameRow
}
