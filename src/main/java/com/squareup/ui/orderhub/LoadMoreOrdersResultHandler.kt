/*
 * Chooses the action for a load-more result: a failure always completes pagination with that
 * failure, while a success completes pagination only if the captured order detail was still
 * loading more orders.
 */
package com.squareup.ui.orderhub

import com.squareup.ordermanagerdata.ResultState
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import kotlin.Unit

internal class LoadMoreOrdersResultHandler(private val detailState: DetailState,
		private val workflow: RealOrderHubWorkflow) :
		(ResultState<Unit>) -> WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult> {
	override fun invoke(it: ResultState<kotlin.Unit>): WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult> {
		return when (it) {
			is ResultState.Success -> {
				// Throws ClassCastException unless the detail state captured at construction is an
				// OrderDetailState; it is not read from the current state.
				if ((detailState as DetailState.OrderDetailState).loadingMoreOrders) {
					workflow.action(update = LoadMoreOrdersSuccessUpdater(workflow))
				} else {
					WorkflowAction.noAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>()
				}
			}
			is ResultState.Failure -> {
				workflow.action(update = LoadMoreOrdersFailureUpdater(workflow, it))
			}
		}
	}

}
