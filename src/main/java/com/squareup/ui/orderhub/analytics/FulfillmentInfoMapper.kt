/*
 * Function object that turns a fulfillment of the captured order into a FulfillmentInfo, using
 * that order's line items to collect the item ids.
 */
package com.squareup.ui.orderhub.analytics

import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics.OrderManagerCatalog.OrderFlowEvent

private class FulfillmentInfoMapper(
  private val order: Order
) : (Fulfillment) -> OrderFlowEvent.FulfillmentInfo {
  override fun invoke(
    fulfillment: Fulfillment
  ) = OrderFlowEvent.FulfillmentInfo.create(fulfillment, order.lineItems)
}
