/*
 * Sets edges to 0 on the row spec used for spacer rows.
 */
package com.squareup.ui.orderhub.detail

import com.squareup.noho.dsl.EdgesExtensionRowSpec

internal object SpacerEdges : (EdgesExtensionRowSpec<OrderDetailRow.Spacer>) -> Unit {
  override fun invoke(spec: EdgesExtensionRowSpec<OrderDetailRow.Spacer>) {
    spec.edges = 0
  }
}
