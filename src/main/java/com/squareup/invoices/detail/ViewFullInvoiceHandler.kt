/*
 * Emits a ViewFullInvoice output carrying the given invoice id. It changes no state and has no
 * per-call fields, so one object serves every caller.
 */
package com.squareup.invoices.detail

import com.squareup.workflow1.WorkflowAction

internal object ViewFullInvoiceHandler : (WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater, String) -> Unit {
  override fun invoke(
    eventHandler: WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater,
    invoiceId: String
  ) {
    eventHandler.setOutput(InvoiceDetailWorkflow.Output.ViewFullInvoice(invoiceId))
  }
}
