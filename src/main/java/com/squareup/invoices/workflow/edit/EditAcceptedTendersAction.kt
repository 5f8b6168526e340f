/*
 * Wraps an accepted tenders editing output in EditInvoiceResult.EditAcceptedTendersResult and sets
 * it as this workflow's output, leaving state untouched.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.invoice.edit.workflows.editacceptedtenders.EditAcceptedTendersOutput
import com.squareup.workflow1.WorkflowAction

internal class EditAcceptedTendersAction(
  private val result: EditAcceptedTendersOutput
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.EditAcceptedTendersResult(result))
  }
}
