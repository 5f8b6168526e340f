/*
 * Switches the workflow to whatever state getVersionMismatchState derives from the captured state,
 * replacing the state the updater currently holds.
 */
package com.squareup.ui.orderhub.order

import com.squareup.workflow1.WorkflowAction

internal class VersionMismatchUpdater(private val state: OrderDetailsState) : (
  WorkflowAction<
    OrderDetailsInput,
    OrderDetailsState,
    OrderDetailsResult>.Updater
) -> Unit {
  override fun invoke(
    action: WorkflowAction<
      OrderDetailsInput,
      OrderDetailsState,
      OrderDetailsResult>.Updater
  ) {
    action.state = state.getVersionMismatchState()
  }
}
