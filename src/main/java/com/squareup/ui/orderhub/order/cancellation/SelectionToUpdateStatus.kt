/*
 * Carries an optional fulfillment id and string-keyed selected line items; both default to null.
 */
package com.squareup.ui.orderhub.order.cancellation

import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers

data class SelectionToUpdateStatus(
  val fulfillmentId: String? = null,
  val selectedLineItems: Map<String, LineItemWithRowIdentifiers>? = null
)
