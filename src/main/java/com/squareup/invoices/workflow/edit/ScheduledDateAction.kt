/*
 * Emits a chosen date as EditInvoiceResult.ScheduledDateResult, so the same date output is read as
 * the scheduled date.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.workflow1.WorkflowAction

internal class ScheduledDateAction(
  private val result: ChooseDateOutput
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.ScheduledDateResult(result))
  }
}
