/*
 * Maps every ResultState<Unit>, success or failure, to a no-op workflow action, so this result
 * neither changes hub state nor emits output.
 */
package com.squareup.ui.orderhub

import com.squareup.ordermanagerdata.ResultState
import com.squareup.workflow1.WorkflowAction
import kotlin.Unit

internal object MarkOrdersKnownNoAction :
		(ResultState<Unit>) -> WorkflowAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult> {
	override fun invoke(it: ResultState<kotlin.Unit>) = WorkflowAction.noAction<OrderHubWorkflowProps, OrderHubState, OrderHubResult>()

}
