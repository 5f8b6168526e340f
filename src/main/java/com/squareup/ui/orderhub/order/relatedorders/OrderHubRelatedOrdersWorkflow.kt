/*
 * Declares the types for a stateful workflow that takes one order as props, keeps a list of
 * related orders as state, renders that list with a click callback, and emits a clicked order as
 * output.
 */
package com.squareup.ui.orderhub.order.relatedorders

import com.squareup.sdk.orders.api.models.Order
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatefulWorkflow

abstract class OrderHubRelatedOrdersWorkflow :
  StatefulWorkflow<OrderHubRelatedOrdersWorkflow.RelatedOrdersWorkflowProps,
    OrderHubRelatedOrdersWorkflow.RelatedOrdersWorkflowState,
    OrderHubRelatedOrdersWorkflow.ClickedRelatedOrderOutput,
    OrderHubRelatedOrdersWorkflow.RelatedOrdersRendering>(){
  data class RelatedOrdersWorkflowProps(val order: Order)
  /**
   * The related orders are held in state, apart from the props order.
   */
  data class RelatedOrdersWorkflowState(val relatedOrders: List<Order>)

  data class RelatedOrdersRendering(
    val shouldShowRelatedOrdersView: Boolean,
    val relatedOrders: List<Order>,
    val onClickRelatedOrder: (order: Order) -> Unit,
  ): LayerRendering

  /**
   * Output wraps the single order that was clicked.
   */
  data class ClickedRelatedOrderOutput(val order: Order)
}
