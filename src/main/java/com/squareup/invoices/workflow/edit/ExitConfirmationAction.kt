/*
 * Passes the exit confirmation child's answer up wrapped in
 * EditInvoiceResult.ExitConfirmationResult, only setting output and changing no state.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.invoice.edit.workflows.exitconfirmation.ExitInvoiceConfirmationOutput
import com.squareup.workflow1.WorkflowAction

internal class ExitConfirmationAction(
  private val result: ExitInvoiceConfirmationOutput
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.ExitConfirmationResult(result))
  }
}
