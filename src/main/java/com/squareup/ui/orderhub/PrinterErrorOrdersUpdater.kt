/*
 * Replaces the hub's orders list with the given set's strings, in the set's iteration order; an
 * empty set empties the list.
 */
package com.squareup.ui.orderhub

import com.squareup.workflow1.WorkflowAction

internal class PrinterErrorOrdersUpdater(private val items: Set<String>) :
		(WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
	override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
		updater.state = updater.state.copy(
			orders = items.toList()
		)
	}

}
