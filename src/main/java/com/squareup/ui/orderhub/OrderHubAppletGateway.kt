package com.squareup.ui.orderhub

import com.squareup.container.BootstrapTreeKey
import com.squareup.workflow.pos.legacy.Screen

public interface OrderHubAppletGateway {
  /**
   * Entry point to bootstrap the order hub with the given filter
   * and an optional order to display.
   */
  fun orderHubBootstrapScreen(
    filter: OrderHubWorkflowProps.InputFilter,
    orderId: String? = null
  ): BootstrapTreeKey

  /**
   * Returns the set of screen keys the order hub workflow can render.
   */
  fun getOrderHubWorkflowScreens(): Set<Screen.Key<*, *>>
}
