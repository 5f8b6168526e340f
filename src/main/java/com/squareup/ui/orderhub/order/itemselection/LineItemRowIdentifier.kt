package com.squareup.ui.orderhub.order.itemselection

// Identifies a single line item row. Row identification is scoped to the quantity index: all the rows
// with the same (fulfillmentId, lineItemUid, quantityIndex) values share the same identifier.
data class LineItemRowIdentifier(
  val fulfillmentId: String,
  val lineItemUid: String,
  val quantityIndex: Int
)
