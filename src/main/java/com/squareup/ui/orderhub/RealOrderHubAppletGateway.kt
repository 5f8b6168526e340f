/*
 * Gives the order hub a fixed set of workflow screen keys and builds its bootstrap key from a
 * filter and an optional order id. The key set is built once in the companion object, and every
 * call returns that same set.
 */
package com.squareup.ui.orderhub

import com.squareup.container.BootstrapTreeKey
import com.squareup.ui.orderhub.alerts.OrderHubFetchOrderFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.detail.OrderHubDetailScreen
import com.squareup.ui.orderhub.order.OrderHubOrderDetailsScreen
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustPickupTimeScreen
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderCancellationReasonScreen
import com.squareup.ui.orderhub.order.cancellation.cancellationreason.OrderHubCancellationProcessingScreen
import com.squareup.ui.orderhub.order.itemselection.OrderItemSelectionScreen
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedScreen
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingScreen
import com.squareup.ui.orderhub.overview.OrderManagerOverviewScreen
import com.squareup.workflow.pos.legacy.Screen
import javax.inject.Inject

/**
 * Has no dependencies, so injection just calls the empty constructor.
 */
class RealOrderHubAppletGateway @Inject constructor() : OrderHubAppletGateway {
  override fun getOrderHubWorkflowScreens(): Set<Screen.Key<*, *>> = workflowScreens

  /**
   * Builds a new bootstrap key on each call; nothing is cached.
   */
  override fun orderHubBootstrapScreen(
    filter: OrderHubWorkflowProps.InputFilter,
    orderId: String?
  ): BootstrapTreeKey {
    // `orderId` may be null; both are passed through unchanged.
    return OrderHubBootstrapScreen(filter, orderId)
  }

  companion object {
    /**
     * Eleven keys, shared by all gateway instances. A screen whose key is left out here is not in
     * the set getOrderHubWorkflowScreens returns.
     */
    private val workflowScreens: Set<Screen.Key<*, *>> = setOf(
      OrderManagerOverviewScreen.KEY,
      OrderHubDetailScreen.KEY,
      OrderEditTrackingScreen.KEY,
      OrderMarkShippedScreen.KEY,
      OrderHubOrderDetailsScreen.KEY,
      OrderCancellationReasonScreen.KEY,
      OrderHubCancellationProcessingScreen.KEY,
      OrderHubFetchOrderFailedDialogScreen.KEY,
      OrderHubOrderUpdateFailedDialogScreen.KEY,
      OrderItemSelectionScreen.KEY,
      OrderHubAdjustPickupTimeScreen.KEY
    )
  }
}
