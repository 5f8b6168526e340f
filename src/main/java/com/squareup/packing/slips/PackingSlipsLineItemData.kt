/*
 * Pairs an order line item with its quantity in one fulfillment.
 */
package com.squareup.packing.slips

import com.squareup.sdk.orders.api.models.LineItem

data class PackingSlipsLineItemData(
    val fulfillmentQuantity: Int,
    val lineItem: LineItem
)
