/*
 * Gives available option rows an edges value of 10, matching AssignedOptionRowEdges, so both
 * option row kinds share the same edges.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.AvailableOptionRow
import com.squareup.noho.dsl.EdgesExtensionRowSpec

internal object AvailableOptionRowEdges : ((EdgesExtensionRowSpec<AvailableOptionRow>) -> Unit) {
  override fun invoke(edges: EdgesExtensionRowSpec<AvailableOptionRow>) {
    edges.edges = 10
  }
}
