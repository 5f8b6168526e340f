/*
 * Holds only whether the select-all option is currently selected.
 */
package com.squareup.ui.orderhub.order.itemselection

data class OrderItemSelectionMosaicSelectAll(
  val isSelected: Boolean
)
