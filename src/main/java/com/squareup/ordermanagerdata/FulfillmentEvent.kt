package com.squareup.ordermanagerdata

import com.squareup.sdk.orders.api.models.Order

/**
 * Contains an event for a particular fulfillment.
 */
sealed class FulfillmentEvent {
  abstract val eventType: FulfillmentEventType

  enum class FulfillmentEventType {
    BUYER_ARRIVED
  }

  /**
   * Event for when the buyer has arrived for [order].
   */
  data class BuyerArrived(
    val order: Order
  ) : FulfillmentEvent() {
    /**
     * Each subclass fixes its own eventType, so callers can branch on the enum without type
     * checks.
     */
    override val eventType: FulfillmentEventType = FulfillmentEventType.BUYER_ARRIVED
  }
}
