package com.squareup.ui.orderhub.order.itemselection

import com.squareup.sdk.orders.api.models.LineItem

// Pairs a line item with the identifiers of the rows it is shown in.
data class LineItemWithRowIdentifiers(
  val lineItem: LineItem,
  val rowIdentifiers: List<LineItemRowIdentifier>
)
