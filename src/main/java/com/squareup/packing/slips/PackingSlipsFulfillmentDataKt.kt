@file:JvmName("PackingSlipsFulfillmentDataKt")

package com.squareup.packing.slips

import telleno.GetPackageWeightRequestBody

/**
 * Filter fulfillment data that has a tracking number, i.e. shipping fulfillments.
 */
internal fun List<PackingSlipsFulfillmentData>.filterShippingLabelFulfillmentData():
    List<PackingSlipsFulfillmentData> {
  return filter { it.isShippingFulfillment }
}

/**
 * Filter fulfillment data that doesn't have a tracking number.
 */
internal fun List<PackingSlipsFulfillmentData>.filterPendingItemFulfillmentData():
    List<PackingSlipsFulfillmentData> {
  return filter { !it.isShippingFulfillment }
}

/**
 * Map line items data to packing slip line items
 */
internal fun List<PackingSlipsLineItemData>.mapPackingSlipLineItems(): List<GetPackageWeightRequestBody.LineItem> {
  return this.map { it.toPackingSlipLineItem() }
}

/**
 * Map fulfillment line items data to the respective tracking id
 */
internal fun List<PackingSlipsFulfillmentData>.mapShippingLabelLineItems(): Map<String, List<GetPackageWeightRequestBody.LineItem>> {
  // Keys are tracking numbers, so a repeated number keeps only the last entry's line items. Run
  // filterShippingLabelFulfillmentData first, because a null tracking number throws
  // IllegalArgumentException.
  return this.associate { data ->
    val trackingId = requireNotNull(data.trackingNumber) { "Tracking number is null" }
    val lineItems = data.lineItemsData.mapPackingSlipLineItems()
    trackingId to lineItems
  }
}

/**
 * Map single line items data to packing slip line item.
 * We can send a specific quantity that's different from the fulfillment quantity.
 */
internal fun PackingSlipsLineItemData.toPackingSlipLineItem(
    quantity: Int = fulfillmentQuantity
): GetPackageWeightRequestBody.LineItem {
  // Throws NullPointerException if the line item has no uid.
  return GetPackageWeightRequestBody.LineItem(lineItem.uid!!, quantity)
}
