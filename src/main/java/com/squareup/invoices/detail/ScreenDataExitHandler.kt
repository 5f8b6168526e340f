package com.squareup.invoices.detail

import com.squareup.workflow1.WorkflowAction

/**
 * Leaves the state untouched and always reports invoiceUpdated = false to the parent.
 */
internal object ScreenDataExitHandler :
  (WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater) -> Unit {
  override fun invoke(
    eventHandler: WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater
  ) {
    eventHandler.setOutput(InvoiceDetailWorkflow.Output.Exit(invoiceUpdated = false))
  }
}
