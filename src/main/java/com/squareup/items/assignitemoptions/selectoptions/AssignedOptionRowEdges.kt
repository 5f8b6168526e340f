/*
 * Gives assigned option rows an edges value of 10, the same value AvailableOptionRowEdges sets, so
 * both option row kinds share matching edges.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.AssignedOptionRow
import com.squareup.noho.dsl.EdgesExtensionRowSpec

internal object AssignedOptionRowEdges :
  ((EdgesExtensionRowSpec<AssignedOptionRow>) -> Unit) {
  override fun invoke(edges: EdgesExtensionRowSpec<AssignedOptionRow>) {
    edges.edges = 10
  }
}
