/*
 * Closed set of events: three singletons with no data, plus one that carries the chosen shipping
 * fulfillment.
 */
package com.squareup.ui.orderhub.order.fulfillmentSelection

import com.squareup.sdk.orders.api.models.Fulfillment

sealed class Event {
  object GoNext : Event()
  object Close : Event()
  object SelectPendingItems : Event()
  data class SelectShippingFulfillment(val fulfillment: Fulfillment) : Event()
}
