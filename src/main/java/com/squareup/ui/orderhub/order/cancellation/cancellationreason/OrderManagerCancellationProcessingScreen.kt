/*
 * Wraps an OrderHubCancellationProcessingScreen together with the feature flags as one
 * MarketScreen value with data-class equality.
 */
package com.squareup.ui.orderhub.order.cancellation.cancellationreason

import com.squareup.settings.server.Features
import com.squareup.workflow.pos.legacy.MarketScreen

data class OrderManagerCancellationProcessingScreen(
  val screen: OrderHubCancellationProcessingScreen,
  val features: Features
) : MarketScreen
