package com.squareup.invoices.detail

import com.squareup.workflow1.WorkflowAction

/**
 * Sets state only, never output; on a non-details state the assignment writes back the same state.
 */
internal object MoreHandler :
  (WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater) -> Unit {
  override fun invoke(
    eventHandler: WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater
  ) {
    // Resets the action bar flag on the details state; any other state is kept as it is.
    eventHandler.state = (eventHandler.state as? State.DisplayingInvoiceDetails)
        ?.copy(isActionBarDisabled = false)
        ?: eventHandler.state
  }
}
