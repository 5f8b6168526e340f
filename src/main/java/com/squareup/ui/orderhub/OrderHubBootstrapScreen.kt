package com.squareup.ui.orderhub

import com.squareup.container.BootstrapTreeKey

import mortar.MortarScope

/**
 * Starts the order hub workflow with [filter], or fetches the order
 * with [orderId] when one is given.
 */
data class OrderHubBootstrapScreen(
  val filter: OrderHubWorkflowProps.InputFilter?,
  val orderId: String?
) : BootstrapTreeKey() {

  override fun getParentKey(): OrderHubAppletScope
    = OrderHubAppletScope

  override fun doRegister(scope: MortarScope) {
    // A null orderId and an empty one both start the workflow with filter. When a non-empty
    // orderId is present, the order is fetched and filter is not used.
    if (orderId == null || orderId.isEmpty()) {
      OrderHubWorkflowRunner
          .getRunner(scope)
          .startWorkflow(filter)
    } else {
      OrderHubWorkflowRunner
          .getRunner(scope)
          .fetchOrder(orderId)
    }
  }
}
