/*
 * Maps a Void input to a no-op workflow action that leaves state and output unchanged.
 */
package com.squareup.ui.orderhub

import com.squareup.workflow1.WorkflowAction

internal object UpsellNoAction : (Void) -> WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult> {
  override fun invoke(it: Void) =
    WorkflowAction.noAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>()
}
