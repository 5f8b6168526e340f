/*
 * Wraps a recurring schedule output in EditInvoiceResult.RecurringResult and emits it as output,
 * leaving the state unchanged.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.workflow1.WorkflowAction

internal class RecurringAction(
  private val result: RecurringScheduleWorkflowOutput
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.RecurringResult(result))
  }
}
