/*
 * Emits a chosen date as EditInvoiceResult.DueDateResult, so the parent reads it as the due date.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.workflow1.WorkflowAction

internal class DueDateAction(
  private val result: ChooseDateOutput
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.DueDateResult(result))
  }
}
