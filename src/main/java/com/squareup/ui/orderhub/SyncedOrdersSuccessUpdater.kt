/*
 * Hands the orders from a successful sync to the workflow, which derives the new hub state from
 * the current state and that list.
 */
package com.squareup.ui.orderhub

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import com.squareup.workflow1.WorkflowAction

internal class SyncedOrdersSuccessUpdater(private val workflow: RealOrderHubWorkflow,
		private val result: ResultState<List<Order>>) :
		(WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
	override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
		// The cast throws unless the result is a Success.
		updater.state = workflow.getStateWhenOrdersUpdated(
			updater.state,
			(result as ResultState.Success<List<Order>>).response
		)
	}

}
