/*
 * Sets edges to 0 on the row spec used for order rows in the detail list.
 */
package com.squareup.ui.orderhub.detail

import com.squareup.noho.dsl.EdgesExtensionRowSpec

internal object OrderRowEdges : (EdgesExtensionRowSpec<OrderDetailRow.OrderRow>) -> Unit {
  override fun invoke(spec: EdgesExtensionRowSpec<OrderDetailRow.OrderRow>) {
    spec.edges = 0
  }
}
