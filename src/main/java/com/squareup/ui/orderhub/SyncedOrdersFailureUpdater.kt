/*
 * Records a failed order sync: it stops the load-more indicator and stores the failure as the
 * order detail's syncing error.
 */
package com.squareup.ui.orderhub

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import com.squareup.workflow1.WorkflowAction

internal class SyncedOrdersFailureUpdater(private val detailState: DetailState,
		private val result: ResultState<List<Order>>) :
		(WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
	override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
		// Copies the detail state captured at construction, not the current one; the casts throw
		// unless it is an OrderDetailState and the result is a Failure.
		updater.state = updater.state.copy(
			detailState = (detailState as DetailState.OrderDetailState).copy(
				loadingMoreOrders = false,
				syncingError = result as ResultState.Failure
			)
		)
	}

}
