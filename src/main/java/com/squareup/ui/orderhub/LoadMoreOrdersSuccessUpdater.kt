/*
 * Replaces hub state with the workflow's post-pagination state, computed from the current state
 * with no failure passed, as after a successful load-more.
 */
package com.squareup.ui.orderhub

import com.squareup.workflow1.WorkflowAction

internal class LoadMoreOrdersSuccessUpdater(private val workflow: RealOrderHubWorkflow) :
		(WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
	override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
		updater.state = workflow.getStateAfterPaginationCompleted(updater.state)
	}

}
