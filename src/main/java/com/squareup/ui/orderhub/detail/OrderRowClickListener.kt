/*
 * Handles a debounced click on an order row by sending a ViewOrder event, carrying the order
 * captured at bind time, to the coordinator's screen.
 */
package com.squareup.ui.orderhub.detail

import android.view.View
import android.view.ViewGroup
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.sdk.orders.api.models.Order

class OrderRowClickListener(
  private val coordinator: OrderHubDetailCoordinator,
  private val order: Order
) : DebouncedOnClickListener() {
  override fun doClick(view: View) {
    val container: ViewGroup = view as ViewGroup
    coordinator.screen.onEvent(OrderHubDetailScreen.Event.ViewOrder(order))
  }
}
