/*
 * Handles the send-reminder child's output: success exits to the parent with invoiceUpdated =
 * true, while failure only clears the child state and emits nothing.
 */
package com.squareup.invoices.detail

import com.squareup.invoices.ui.sendreminder.SendInvoiceReminderWorkflow
import com.squareup.workflow1.WorkflowAction

internal class SendReminderUpdater(
  val output: SendInvoiceReminderWorkflow.Output,
  val workflow: RealInvoiceDetailWorkflow
) :
  WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>() {
  override fun Updater.apply() {
    if (this@SendReminderUpdater.output.isSuccessful) {
      setOutput(InvoiceDetailWorkflow.Output.Exit(invoiceUpdated = true))
    } else {
      workflow.clearChildState(this)
    }
  }
}
