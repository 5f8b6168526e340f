/*
 * Sets the edges value on the filter header row's spec to 8 for each row.
 */
package com.squareup.ui.orderhub.detail

import com.squareup.noho.dsl.EdgesExtensionRowSpec

internal object FilterHeaderEdges : (EdgesExtensionRowSpec<OrderDetailRow.FilterHeader>) -> Unit {
  override fun invoke(spec: EdgesExtensionRowSpec<OrderDetailRow.FilterHeader>) {
    spec.edges = 8
  }
}
