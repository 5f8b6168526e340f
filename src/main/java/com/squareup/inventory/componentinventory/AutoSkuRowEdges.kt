/*
 * Configures which edges the list decorates around the auto-SKU row by assigning a fixed edges
 * value to its spec.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.AutoSkuRow
import com.squareup.noho.dsl.EdgesExtensionRowSpec

internal object AutoSkuRowEdges : (EdgesExtensionRowSpec<AutoSkuRow>) -> Unit {
  override fun invoke(spec: EdgesExtensionRowSpec<AutoSkuRow>) {
    spec.edges = 15
  }
}
