/*
 * On a version mismatch while setting a fulfillment time, restores the saved return detail state;
 * the cast throws unless the detail state is SetFulfillmentDetailState.
 */
package com.squareup.ui.orderhub

import com.squareup.workflow1.WorkflowAction

internal class ReturnAfterFulfillmentTimeVersionMismatchUpdater(
  private val state: OrderHubState
) : (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
    updater.state =
      state.copy(
        detailState = (state.detailState as DetailState.SetFulfillmentDetailState).returnState
      )
  }
}
