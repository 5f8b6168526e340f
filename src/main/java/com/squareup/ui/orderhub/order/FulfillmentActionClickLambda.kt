/*
 * Used as a no-argument click callback, it sends the screen a ClickFulfillmentAction event
 * carrying the given Action wrapped in OrderManagerFulfillmentAction.OrderAction.
 */
package com.squareup.ui.orderhub.order

import com.squareup.sdk.orders.api.models.Action
import com.squareup.ui.orderhub.order.fulfillmentaction.OrderManagerFulfillmentAction

internal class FulfillmentActionClickLambda(
  private val screen: OrderHubOrderDetailsScreen,
  private val action: Action
) : () -> Unit {

  override fun invoke() {
    screen.onEvent(
      OrderHubOrderDetailsScreen.Event.ClickFulfillmentAction(
        OrderManagerFulfillmentAction.OrderAction(action)
      )
    )
  }
}
