/*
 * Applies a connectivity change to hub state: eager paging turns on whenever the connection is
 * anything but CONNECTED, and an order detail gains or loses the connection error.
 */
package com.squareup.ui.orderhub

import com.squareup.connectivity.InternetState
import com.squareup.ordermanagerdata.ResultState
import com.squareup.workflow1.WorkflowAction

internal class InternetStateUpdater(private val state: InternetState) :
		(WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) -> Unit {
	override fun invoke(updater: WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>.Updater) {
		val connected = state == InternetState.CONNECTED
		// Only an order detail state carries the connection error.
		val orderDetailState = updater.state.detailState as? DetailState.OrderDetailState
		// Other detail kinds fall through the elvis unchanged; reconnecting sets errorState to
		// null, whatever error it held before.
		updater.state = updater.state.copy(
			inEagerPagingState = !connected,
			detailState = orderDetailState
			?.copy(errorState = if (connected) null else ResultState.Failure.ConnectionError)
			?: updater.state.detailState
		)
	}

}
