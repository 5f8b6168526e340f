package com.squareup.ui.orderhub.order.shipment.tracking

import com.squareup.ordermanagerdata.TrackingInfo
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState

/**
 * Only orderUpdateFailureState has no default, so callers must pass it, even as null.
 */
data class OrderEditTrackingInput(
  val order: Order,
  val shouldShowRemoveTracking: Boolean = false,
  val orderUpdateFailureState: OrderUpdateFailureState?,
  /**
   * The tracking info to show instead of the order's default one. If null, the default tracking
   * info of the order is shown.
   */
  val displayTrackingInfo: TrackingInfo? = null
)
