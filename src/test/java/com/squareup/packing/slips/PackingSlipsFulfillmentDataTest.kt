/*
 * Builds PackingSlipsFulfillmentData from adapters over wire orders, varying only the label id and
 * tracking number, and checks the flags that classify the fulfillment's label.
 */
package com.squareup.packing.slips

import com.squareup.orders.model.Order
import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.FulfillmentAdapter
import com.squareup.sdk.orders.api.models.FulfillmentShipmentDetails
import com.squareup.sdk.orders.api.models.FulfillmentShipmentDetailsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which fulfillments of a packing slip get a shipping label, and of what kind. */
class PackingSlipsFulfillmentDataTest {
  private val fulfillment: Fulfillment =
    FulfillmentAdapter(Order.Fulfillment.Builder().uid("f-1").build())

  private fun shipment(trackingNumber: String?): FulfillmentShipmentDetails =
    FulfillmentShipmentDetailsAdapter(
      Order.FulfillmentShipmentDetails.Builder().tracking_number(trackingNumber).build()
    )

  private fun data(labelId: String?, trackingNumber: String?) = PackingSlipsFulfillmentData(
    labelId, shipment(trackingNumber), fulfillment, 1, emptyList()
  )

  /**
   * With a tracking number the fulfillment counts as shipping: a label id makes its label
   * purchased, and no label id makes it manual. A label id without a tracking number is neither,
   * and is not counted as shipping.
   */
  @Test fun labelKindFollowsTrackingNumberAndLabelId() {
    val purchased = data("label-1", "1Z999")
    assertTrue(purchased.isShippingFulfillment)
    assertTrue(purchased.isPurchasedShippingLabel)
    assertFalse(purchased.isManualShippingLabel)
    assertEquals("1Z999", purchased.trackingNumber)

    val manual = data(null, "1Z999")
    assertTrue(manual.isManualShippingLabel)
    assertFalse(manual.isPurchasedShippingLabel)

    val pending = data("label-1", null)
    assertFalse(pending.isShippingFulfillment)
    assertFalse(pending.isManualShippingLabel)
    assertFalse(pending.isPurchasedShippingLabel)
  }
}
