/*
 * Maps any OrderHubResult to a no-op workflow action, so the result changes neither state nor
 * output.
 */
package com.squareup.ui.orderhub

import com.squareup.workflow1.WorkflowAction

internal object SearchResultNoAction : (OrderHubResult) -> WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult> {
  override fun invoke(it: OrderHubResult) =
    WorkflowAction.noAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>()
}
