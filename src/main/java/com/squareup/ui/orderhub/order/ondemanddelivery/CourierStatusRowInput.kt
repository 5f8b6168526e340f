package com.squareup.ui.orderhub.order.ondemanddelivery

import com.squareup.sdk.orders.api.models.Order

/**
 * Input to [OrderDetailsCourierStatusRowWorkflow].
 */
data class CourierStatusRowInput(
  /**
   * The on-demand delivery order that we are rendering the row for.
   */
  val order: Order
)
