package com.squareup.ui.orderhub.order.adjusttime

import org.threeten.bp.OffsetDateTime

/** Input for showing the custom date and time picker on top of [OrderAdjustFulfillmentTimeScreen]. */
data class CustomDateTimePickerInput(
  val fulfillmentTime: OffsetDateTime,
  val isShipmentOrder: Boolean = false,
  val bodyScreen: OrderAdjustFulfillmentTimeScreen
)
