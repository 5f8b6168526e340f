/*
 * Clears the refreshOrders flag in hub state when it is set; when it is already false, the state
 * is left as is with no copy.
 */
package com.squareup.ui.orderhub

import com.squareup.workflow1.WorkflowAction

internal object ClearRefreshOrdersUpdater :
		(WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
	override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
		if (updater.state.refreshOrders) {
			updater.state = updater.state.copy(
				refreshOrders = false
			)
		}
	}

}
