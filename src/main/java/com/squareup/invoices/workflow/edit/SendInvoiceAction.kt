/*
 * Forwards the send invoice child's output to the parent wrapped in
 * EditInvoiceResult.SendInvoiceResult, setting output without touching state.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.invoice.edit.workflows.send.SendInvoiceOutput
import com.squareup.workflow1.WorkflowAction

internal class SendInvoiceAction(
  private val result: SendInvoiceOutput
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.SendInvoiceResult(result))
  }
}
