package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.UnitRow
import com.squareup.noho.dsl.EdgesExtensionRowSpec

/**
 * Sets the edges drawn around the unit row.
 */
private object UnitRowEdges : (EdgesExtensionRowSpec<UnitRow>) -> Unit {
  override fun invoke(edges: EdgesExtensionRowSpec<UnitRow>) {
    // Every unit row gets this same value; nothing in the row changes it.
    edges.edges = 15
  }
}
