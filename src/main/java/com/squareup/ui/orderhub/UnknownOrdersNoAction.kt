package com.squareup.ui.orderhub

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import com.squareup.workflow1.WorkflowAction

/**
 * Ignores any ResultState holding a list of orders, success or failure, by mapping it to a no-op
 * action that changes no hub state.
 */
internal object UnknownOrdersNoAction :
		(ResultState<List<Order>>) -> WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult> {
	override fun invoke(it: ResultState<List<Order>>) = WorkflowAction.noAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>()

}
