package com.squareup.ui.orderhub

import com.squareup.ordermanagerdata.ResultState
import com.squareup.workflow1.WorkflowAction
import kotlin.Unit

internal class LoadMoreOrdersFailureUpdater(private val workflow: RealOrderHubWorkflow,
		private val result: ResultState<Unit>) :
		(WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
	override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
		// The cast throws ClassCastException unless the result is a Failure;
		// LoadMoreOrdersResultHandler builds this only for failures.
		updater.state = workflow.getStateAfterPaginationCompleted(updater.state, result as ResultState.Failure)
	}

}
