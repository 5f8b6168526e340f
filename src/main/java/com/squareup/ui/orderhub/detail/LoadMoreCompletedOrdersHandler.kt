package com.squareup.ui.orderhub.detail

import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.unwrapLayerRendering

/**
 * Handler that bubbles up the event to load more completed orders.
 */
internal object LoadMoreCompletedOrdersHandler : (Pair<Unit, Screen<*, *>>) -> Unit {
  /**
   * The Unit half is ignored; the cast throws unless the unwrapped rendering is an
   * OrderHubDetailScreen.
   */
  override fun invoke(pair: Pair<Unit, Screen<*, *>>) {
    (pair.second.unwrapLayerRendering as OrderHubDetailScreen)
        .onEvent(OrderHubDetailScreen.Event.LoadMoreCompletedOrders)
  }
}
