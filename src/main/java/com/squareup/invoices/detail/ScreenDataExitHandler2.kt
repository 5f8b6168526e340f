/*
 * Exits to the parent with invoiceUpdated = false and leaves the state unchanged, the same as
 * ScreenDataExitHandler.
 */
package com.squareup.invoices.detail

import com.squareup.workflow1.WorkflowAction

internal object ScreenDataExitHandler2 :
  (WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater) -> Unit {
  override fun invoke(
    eventHandler: WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater
  ) {
    eventHandler.setOutput(InvoiceDetailWorkflow.Output.Exit(invoiceUpdated = false))
  }
}
