package com.squareup.ui.orderhub.util.modelextensions

import com.squareup.sdk.orders.api.models.Fulfillment

/**
 * Fulfillments keyed by their ids, together with the grouped line items that belong to them.
 */
data class GroupedFulfillments(
  val relatedFulfillments: Map<String, Fulfillment>,
  val groupedLineItemsWithQuantities: List<GroupedLineItem>
)
