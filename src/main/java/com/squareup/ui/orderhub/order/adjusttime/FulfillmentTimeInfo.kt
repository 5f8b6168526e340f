/*
 * Models fulfillment timing per type: shipment holds no data, pickup a minute offset defaulting to
 * zero, and delivery also a window end and length.
 */
package com.squareup.ui.orderhub.order.adjusttime

import org.threeten.bp.OffsetDateTime

sealed class FulfillmentTimeInfo {
  object ShipmentTimeInfo : FulfillmentTimeInfo()

  data class PickupTimeInfo(
    val minutesToNow: Long = 0
  ) : FulfillmentTimeInfo()

  data class DeliveryTimeInfo(
    val deliveryWindowEndTime: OffsetDateTime,
    val deliveryWindowMinutes: Long,
    val minutesToNow: Long = 0
  ) : FulfillmentTimeInfo()
}
