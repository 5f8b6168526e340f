package com.squareup.order.ondemanddelivery

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * The courier of an on-demand delivery order: [courierName] is null until one is assigned, and
 * [deliveryState] is the delivery fulfillment's state; [loaded] is false while the order loads.
 */
data class CourierStatusScreen(
  val orderId: String,
  val loaded: Boolean,
  val courierName: String?,
  val deliveryState: String?,
  val onClose: () -> Unit
) : LayerRendering
