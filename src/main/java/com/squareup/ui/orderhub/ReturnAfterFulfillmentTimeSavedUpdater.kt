/*
 * Restores the saved return detail state once a fulfillment time is saved; the cast throws unless
 * the current detail state is SetFulfillmentDetailState.
 */
package com.squareup.ui.orderhub

import com.squareup.workflow1.WorkflowAction

internal class ReturnAfterFulfillmentTimeSavedUpdater(
  private val state: OrderHubState
) : (WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
    updater.state =
      state.copy(
        detailState = (state.detailState as DetailState.SetFulfillmentDetailState).returnState
      )
  }
}
