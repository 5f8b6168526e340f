/*
 * Forwards an additional recipients result upward as EditInvoiceResult.RecipientsResult; apply
 * sets output only, leaving state alone.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.workflow1.WorkflowAction

internal class RecipientsAction(
  private val result: AdditionalRecipientsResult
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.RecipientsResult(result))
  }
}
