package com.squareup.ui.orderhub.order

import com.squareup.workflow1.WorkflowAction

/**
 * Replaces the workflow state with a copy of [state] carrying the given
 * showOrderIdInActionBar value.
 */
internal class SetMarkShippedShowIdInActionBar(
  private val state: OrderDetailsState,
  private val showOrderIdInActionBar: Boolean
) : (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater
  ) {
    // The cast throws ClassCastException unless state is a MarkShippedState; only the action-bar
    // flag changes, and every other field carries over.
    updater.state = (state as OrderDetailsState.MarkShippedState).copy(
      showOrderIdInActionBar = showOrderIdInActionBar
    )
  }
}
