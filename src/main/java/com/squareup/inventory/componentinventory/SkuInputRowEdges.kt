/*
 * Configures which edges the list decorates around the SKU input row by assigning a fixed edges
 * value to its spec.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.SKUInputRow
import com.squareup.noho.dsl.EdgesExtensionRowSpec

internal object SkuInputRowEdges :
  (EdgesExtensionRowSpec<SKUInputRow>) -> Unit {
  override fun invoke(spec: EdgesExtensionRowSpec<SKUInputRow>) {
    spec.edges = 15
  }
}
