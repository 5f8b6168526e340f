/*
 * Carries one selectable line item with its group, selection flag and chosen versus maximum
 * quantity.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.sdk.orders.api.models.LineItem
import com.squareup.ui.orderhub.util.modelextensions.GroupedLineItem

/**
 * Plain value holder that does not check quantitySelected against maxQuantity.
 */
data class OrderItemSelectionMosaicLineItem(
  val groupedLineItem: GroupedLineItem,
  val lineItem: LineItem,
  val isSelected: Boolean,
  val quantitySelected: Int,
  val maxQuantity: Int
)
