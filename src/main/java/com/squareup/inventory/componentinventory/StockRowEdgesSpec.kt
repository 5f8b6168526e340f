/*
 * Configures stock rows in the row DSL by assigning a fixed edges value of 15 whenever the spec is
 * applied.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.StockRow
import com.squareup.noho.dsl.EdgesExtensionRowSpec

internal object StockRowEdgesSpec :
  (EdgesExtensionRowSpec<StockRow>) -> Unit by {
    it.edges = 15
  }
