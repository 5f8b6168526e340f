/*
 * Configures edge decoration for option value rows by assigning a fixed edges value when the spec
 * is built.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesLayoutRunner.SelectOptionValuesRow.OptionValueSelectionRow
import com.squareup.noho.dsl.EdgesExtensionRowSpec

/**
 * Sets the decorated edges of rows made by [OptionValueRowCreator].
 */
internal object OptionValueEdgesSpec : (EdgesExtensionRowSpec<OptionValueSelectionRow>) -> Unit {
  override fun invoke(spec: EdgesExtensionRowSpec<OptionValueSelectionRow>) {
    // Matches AllOptionValuesEdgesSpec, keeping both checkable row kinds decorated alike.
    spec.edges = 10
  }
}
