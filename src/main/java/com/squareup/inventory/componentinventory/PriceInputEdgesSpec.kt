/*
 * Configures price input rows in the row DSL by assigning a fixed edges value whenever the spec is
 * applied.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.PriceInputRow
import com.squareup.noho.dsl.EdgesExtensionRowSpec

internal object PriceInputEdgesSpec :
  (EdgesExtensionRowSpec<PriceInputRow>) -> Unit by {
    it.edges = 15
  }
