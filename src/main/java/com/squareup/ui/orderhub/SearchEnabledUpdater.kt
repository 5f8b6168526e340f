/*
 * Sets searchEnabled in hub state to the given value, copying the state even when the flag already
 * matches.
 */
package com.squareup.ui.orderhub

import com.squareup.workflow1.WorkflowAction

internal class SearchEnabledUpdater(private val enabled: Boolean) :
		(WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
	override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
		updater.state = updater.state.copy(
			searchEnabled = enabled
		)
	}

}
