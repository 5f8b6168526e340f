/*
 * Configures edge decoration for the select-all row spec by assigning a fixed edges value whenever
 * the spec is built.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.AllOptionValuesSelectionRow
import com.squareup.noho.dsl.EdgesExtensionRowSpec

/**
 * Sets the decorated edges of rows made by [AllOptionValuesRowCreator].
 */
internal object AllOptionValuesEdgesSpec : (EdgesExtensionRowSpec<AllOptionValuesSelectionRow>) -> Unit {
  override fun invoke(spec: EdgesExtensionRowSpec<AllOptionValuesSelectionRow>) {
    // Same value OptionValueEdgesSpec assigns, so both checkable row kinds get matching edge
    // decoration.
    spec.edges = 10
  }
}
