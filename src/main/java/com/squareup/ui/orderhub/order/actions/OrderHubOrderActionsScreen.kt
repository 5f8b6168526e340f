package com.squareup.ui.orderhub.order.actions

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Data class representing the action buttons present in the order details.
 */
data class OrderHubOrderActionsScreen(
  val fulfillmentActionButtonsList: List<ActionButton>? = null,
  val otherActionButtonsList: List<ActionButton>? = null
) : LayerRendering
