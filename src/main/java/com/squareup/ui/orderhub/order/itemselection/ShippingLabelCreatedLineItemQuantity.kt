/*
 * One open, labelled shipment fulfillment, together with its tracking carrier, shipping type,
 * tracking number and line item quantities stored as Floats.
 */
package com.squareup.ui.orderhub.order.itemselection

import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.LineItem

data class ShippingLabelCreatedLineItemQuantity(
  val fulfillment: Fulfillment,
  val carrier: String?,
  val serviceLevel: String?,
  val shippingLabelId: String,

  val lineItemQuantities: List<Pair<LineItem, Float>>
)
