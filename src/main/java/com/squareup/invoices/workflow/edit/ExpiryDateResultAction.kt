/*
 * Leaves the state unchanged and sets the chosen expiry date, wrapped as
 * EditInvoiceResult.ExpiryDateResult, as the workflow's output.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.workflow1.WorkflowAction

internal class ExpiryDateResultAction(
  private val result: ChooseDateOutput
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.ExpiryDateResult(result))
  }
}
