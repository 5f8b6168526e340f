/*
 * Models what a mark-shipped action targets: line items alone, or a fulfillment together with its
 * line items. Callers can read the shared selectedLineItems map without checking which variant
 * they hold.
 */
package com.squareup.ui.orderhub.order.shipment

import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.ui.orderhub.order.itemselection.LineItemWithRowIdentifiers

// Represents item or fulfillment selected for marking shipped.
sealed class ObjectToMarkShipped {
  abstract val selectedLineItems: Map<String, LineItemWithRowIdentifiers>

  data class SelectedLineItems(
    override val selectedLineItems: Map<String, LineItemWithRowIdentifiers>
  ) : ObjectToMarkShipped()

  data class SelectedFulfillment(
    val fulfillment: Fulfillment,
    override val selectedLineItems: Map<String, LineItemWithRowIdentifiers>
  ) : ObjectToMarkShipped()
}
