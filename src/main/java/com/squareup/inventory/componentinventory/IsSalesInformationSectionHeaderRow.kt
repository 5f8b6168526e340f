/*
 * Predicate that is true only for SalesInformationSectionHeaderRow items and false for any other
 * object given.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.SalesInformationSectionHeaderRow

object IsSalesInformationSectionHeaderRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is SalesInformationSectionHeaderRow
}
