/*
 * Turns a row's stableId hash into a Long id.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow

private object StableIdHashCode : (EditStockByVariationRow) -> Long {
  override fun invoke(item: EditStockByVariationRow): Long {
    // Stays in Int range; equal hashes give equal ids.
    return item.stableId.hashCode().toLong()
  }
}
