/*
 * Configures name input rows in the row DSL by assigning a fixed edges value whenever the spec is
 * applied.
 */
package com.squareup.inventory.componentinventory

import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.NameInputRow
import com.squareup.noho.dsl.EdgesExtensionRowSpec

internal object NameInputEdgesSpec :
  (EdgesExtensionRowSpec<NameInputRow>) -> Unit by {
    it.edges = 15
  }
