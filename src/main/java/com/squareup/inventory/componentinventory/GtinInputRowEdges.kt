/*
 * Configures which edges the list decorates around the GTIN input row by assigning a fixed edges
 * value to its spec.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.GTINInputRow
import com.squareup.noho.dsl.EdgesExtensionRowSpec

internal object GtinInputRowEdges :
  (EdgesExtensionRowSpec<GTINInputRow>) -> Unit {
  override fun invoke(spec: EdgesExtensionRowSpec<GTINInputRow>) {
    spec.edges = 15
  }
}
