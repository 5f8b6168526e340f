/*
 * Input for ViewShippingLabelDetailsWorkflow: order and fulfillment identifiers, order state, and
 * the label's line items.
 */
package com.squareup.shipping.labels

import telleno.GetPackageWeightRequestBody

data class ViewShippingLabelDetailsInput(
  val orderId: String,
  val fulfillmentId: String,
  val locationId: String,
  val orderVersion: Int,
  val isOrderFinished: Boolean,
  val lineItemsInShippingLabel: List<GetPackageWeightRequestBody.LineItem>
)
