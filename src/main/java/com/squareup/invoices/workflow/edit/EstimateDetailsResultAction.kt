/*
 * Leaves the state unchanged and sets the estimate's details result as output, using the same
 * InvoiceDetailsResult wrapper invoices use.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.workflow1.WorkflowAction

internal class EstimateDetailsResultAction(
  private val result: EditInvoiceDetailsResult
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.InvoiceDetailsResult(result))
  }
}
