/*
 * Leaves the state unchanged and sets the invoice details result, wrapped as
 * EditInvoiceResult.InvoiceDetailsResult, as the workflow's output.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.workflow1.WorkflowAction

internal class InvoiceDetailsResultAction(
  private val result: EditInvoiceDetailsResult
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.InvoiceDetailsResult(result))
  }
}
