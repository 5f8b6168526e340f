/*
 * Sets edges to 0 on the row spec used for the sort-by header row.
 */
package com.squareup.ui.orderhub.detail

import com.squareup.noho.dsl.EdgesExtensionRowSpec

internal object SortByHeaderEdges : (EdgesExtensionRowSpec<OrderDetailRow.SortByHeader>) -> Unit {
  override fun invoke(spec: EdgesExtensionRowSpec<OrderDetailRow.SortByHeader>) {
    spec.edges = 0
  }
}
