/*
 * Bundles one fulfillment with its line items and derives, from tracking number and label id,
 * whether it ships and how its label was made.
 */
package com.squareup.packing.slips

import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.FulfillmentShipmentDetails

data class PackingSlipsFulfillmentData(
    val shippingLabelId: String?,
    val shipmentDetails: FulfillmentShipmentDetails?,
    val fulfillment: Fulfillment,
    val fulfillmentTotalQuantity: Int,
    val lineItemsData: List<PackingSlipsLineItemData>
) {
    val isShippingFulfillment: Boolean = shipmentDetails?.trackingNumber != null
    /**
     * Shipping with a null or empty label id counts as manual.
     */
    val isManualShippingLabel: Boolean = if (isShippingFulfillment) {
        shippingLabelId.isNullOrEmpty()
    } else false
    val isPurchasedShippingLabel: Boolean = isShippingFulfillment && shippingLabelId != null
    val trackingNumber: String? = shipmentDetails?.trackingNumber
}
