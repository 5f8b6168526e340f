package com.squareup.ui.orderhub.order.adjusttime

import org.threeten.bp.Duration
import org.threeten.bp.temporal.ChronoUnit

/**
 * The interval available to choose between fulfillment time options.
 */
enum class FulfillmentTimeOptionInterval(val duration: Duration) {
  PICKUP(Duration.of(15L, ChronoUnit.MINUTES)),
  DELIVERY(Duration.of(15L, ChronoUnit.MINUTES)),
  /**
   * Shipment options step by whole days, pickup and delivery by 15 minutes.
   */
  SHIPMENT(Duration.of(1L, ChronoUnit.DAYS))
}
