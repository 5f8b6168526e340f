/*
 * Predicate that is true only for NotForSalePriceRow items, false for any other object.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.NotForSalePriceRow

object IsNotForSalePriceRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is NotForSalePriceRow
}
