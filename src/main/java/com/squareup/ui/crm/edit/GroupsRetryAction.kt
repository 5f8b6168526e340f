/*
 * Turns a failure to load groups into a network-error action under the generic error title. Retry
 * puts the phase back into LoadingGroups with retry set, and cancel returns to the list. The
 * Boolean argument is not read.
 */
package com.squareup.ui.crm.edit

import com.squareup.crmeditcustomer.internal.R
import com.squareup.ui.crm.edit.EditCustomerEditorState.Phase.LoadingGroups
import com.squareup.ui.crm.edit.EditCustomerEditorState.Phase.ShowingList
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.WorkflowAction

internal class GroupsRetryAction(
  private val renderState: EditCustomerEditorState,
  private val workflow: EditCustomerEditorWorkflow
) : (@JvmSuppressWildcards Boolean) -> WorkflowAction<EditCustomerEditorProps, EditCustomerEditorState, EditCustomerEditorOutput> {
  override fun invoke(
    value: Boolean
  ): WorkflowAction<EditCustomerEditorProps, EditCustomerEditorState, EditCustomerEditorOutput> {
    // The cast throws unless the current phase is LoadingGroups.
    val retryAction = renderState.copy(
      phase = (renderState.phase as LoadingGroups).copy(retry = true)
    )

    val cancelAction = renderState.copy(phase = ShowingList)
    val title = ResourceString(R.string.crm_generic_error)

    return workflow.showNetworkErrorAction(title, cancelAction, retryAction)
  }
}
