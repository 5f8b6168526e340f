/*
 * Leaves the state unchanged and sets the automatic reminders output, wrapped as
 * EditInvoiceResult.AutoRemindersResult, as the workflow's output.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.workflow1.WorkflowAction

internal class AutoRemindersResultAction(
  private val result: AutomaticRemindersOutput
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.AutoRemindersResult(result))
  }
}
