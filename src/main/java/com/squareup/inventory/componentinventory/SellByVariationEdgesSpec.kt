/*
 * Configures sell-by-variation rows in the row DSL with a fixed edges value of 10, unlike the
 * other row specs here, which use 15.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.SellByVariationRow
import com.squareup.noho.dsl.EdgesExtensionRowSpec

internal object SellByVariationEdgesSpec :
  (EdgesExtensionRowSpec<SellByVariationRow>) -> Unit by {
    it.edges = 10
  }
