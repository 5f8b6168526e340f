/*
 * Exit handler for loading: it leaves state alone and always reports invoiceUpdated = false to the
 * parent.
 */
package com.squareup.invoices.detail

import com.squareup.workflow1.WorkflowAction

internal object LoadingExitHandler :
  (WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater) -> Unit {
  override fun invoke(
    eventHandler: WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater
  ) {
    eventHandler.setOutput(InvoiceDetailWorkflow.Output.Exit(invoiceUpdated = false))
  }
}
