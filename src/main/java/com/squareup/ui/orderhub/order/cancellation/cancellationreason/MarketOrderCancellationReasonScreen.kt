/*
 * Wraps a cancellation reason screen with the reasons to offer and the feature flags, as a
 * MarketScreen rendering.
 */
package com.squareup.ui.orderhub.order.cancellation.cancellationreason

import com.squareup.ordermanagerdata.CancellationReason
import com.squareup.settings.server.Features
import com.squareup.workflow.pos.legacy.MarketScreen

data class MarketOrderCancellationReasonScreen(
  val screen: OrderCancellationReasonScreen,
  val cancelReasonConfig: List<CancellationReason> = listOf(
      CancellationReason.NOT_IN_STOCK,
      CancellationReason.CUSTOMER_REQUEST,
      CancellationReason.OTHER
  ),
  val features: Features
) : MarketScreen
