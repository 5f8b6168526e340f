/*
 * Workflow action that replaces the mark-canceled state with the state built by that state's own
 * getVersionMismatchState call, and emits no output.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.MarkCanceledState
import com.squareup.workflow1.WorkflowAction

internal class MarkCanceledVersionMismatchUpdate(
  private val workflowState: MarkCanceledState
) : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>() {
  override fun Updater.apply() {
    state = workflowState.getVersionMismatchState()
  }
}
