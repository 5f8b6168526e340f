/*
 * Immutable data for the order-details tracking layer: the fulfillment, optional carrier name and
 * label number, a read-only flag, and the tracking button.
 */
package com.squareup.ui.orderhub.order.shipment.tracking

import com.squareup.workflow.pos.legacy.LayerRendering

data class OrderDetailsTrackingLayerRendering(
  val fulfillmentId: String,
  val shippingServiceName: String?,
  val isReadOnly: Boolean,
  val shippingLabelNumber: String?,
  val button: TrackingButton
) : LayerRendering
