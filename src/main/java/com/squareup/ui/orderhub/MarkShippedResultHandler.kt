/*
 * Turns a mark-shipped result into a workflow action that updates the order's quick-action status.
 * Each branch first edits the shared mutable status map in place, then builds an updater that
 * copies that same map into the detail state. Completing and going back both drop the order's
 * entry; a failure keeps the entry but marks it with an error.
 */
package com.squareup.ui.orderhub

import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedResult
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class MarkShippedResultHandler(
  private val updatedOrderStatusMap: MutableMap<String, OrderQuickActionStatus>,
  private val order: Order,
  private val workflow: RealOrderHubWorkflow,
  private val detailState: DetailState.OrderDetailState,
  private val state: OrderHubState
) : Function1<@kotlin.ParameterName(name = "result") OrderMarkShippedResult, WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>> {
  override fun invoke(result: OrderMarkShippedResult): WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult> {
    // GoBackFromMarkShipped is matched by equality, not by type, so it must be a single object.
    return when (result) {
      is OrderMarkShippedResult.MarkShippedComplete, OrderMarkShippedResult.GoBackFromMarkShipped -> {
        // The order is no longer in a quick action, so its status entry is dropped.
        updatedOrderStatusMap.remove(order.id)
        workflow.action(
          update = MarkShippedCompleteUpdater(detailState, updatedOrderStatusMap, state)
        )
      }

      is OrderMarkShippedResult.MarkShippedFailed -> {
        // requireNotNull throws if the detail state has no status for this order, and order.id!!
        // throws if the id is null; for example a loading entry becomes isLoading false, hasError
        // true.
        updatedOrderStatusMap[order.id!!] =
          requireNotNull(detailState.orderQuickActionStatusMap[order.id!!])
            .copy(isLoading = false, hasError = true)
        workflow.action(
          update = MarkShippedFailedUpdater(detailState, updatedOrderStatusMap, state)
        )
      }
    }
  }
}
