/*
 * Builds a workflow action from an output of the tracking child workflow. An edit request opens
 * tracking editing for one fulfillment, and a view request opens shipping label details. Shared
 * fields come from the state given at construction, not from the updater's current state. The
 * tender flag passed in replaces the state's own.
 */
package com.squareup.ui.orderhub.order

import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.ui.orderhub.order.OrderDetailsState.EditingTrackingState
import com.squareup.ui.orderhub.order.OrderDetailsState.ViewShippingLabelDetailsState
import com.squareup.ui.orderhub.order.shipment.tracking.OrderDetailsTrackingWorkflow.OrderDetailsTrackingOutput
import com.squareup.ui.orderhub.order.shipment.tracking.OrderDetailsTrackingWorkflow.OrderDetailsTrackingOutput.EditTrackingInfo
import com.squareup.ui.orderhub.order.shipment.tracking.OrderDetailsTrackingWorkflow.OrderDetailsTrackingOutput.ViewTrackingDetails
import com.squareup.ui.orderhub.util.modelextensions.getTrackingInfo
import com.squareup.workflow1.WorkflowAction

private class TrackingDetailsStateUpdate(
  private val output: OrderDetailsTrackingOutput,
  private val workflowState: OrderDetailsState,
  private val tendersFinalized: Boolean?,
  private val fulfillment: Fulfillment
) : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>() {

  /**
   * For example, a fulfillment with no tracking info gives shouldShowRemoveTracking false and a
   * null tracking. The view branch takes its fulfillment id from the output, not from the
   * fulfillment passed in, and does not carry the spinner flag over.
   */
  override fun Updater.apply() {
    // The when has no else branch, so every new output type needs a branch here. Only the given
    // fulfillment is edited. Removing tracking is offered only when it already has tracking info,
    // which is passed as tracking.
    state =
        when (val output = this@TrackingDetailsStateUpdate.output) {
          is EditTrackingInfo -> EditingTrackingState(
              isReadOnly = workflowState.isReadOnly,
              showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
              order = workflowState.order,
              showSpinner = workflowState.showSpinner,
              dineInOrderTendersFinalized = tendersFinalized,
              fulfillments = listOf(fulfillment),
              shouldShowRemoveTracking = (fulfillment.getTrackingInfo() != null),
              tracking = fulfillment.getTrackingInfo()
          )
          is ViewTrackingDetails -> ViewShippingLabelDetailsState(
              order = workflowState.order,
              isReadOnly = workflowState.isReadOnly,
              showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
              dineInOrderTendersFinalized = tendersFinalized,
              fulfillmentId = output.fulfillmentId
          )
        }
  }
}
