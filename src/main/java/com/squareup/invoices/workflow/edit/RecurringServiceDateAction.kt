/*
 * Emits a chosen date as EditInvoiceResult.RecurringServiceDateResult, which is the only thing
 * telling the parent it is the recurring service date.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.workflow1.WorkflowAction

internal class RecurringServiceDateAction(
  private val result: ChooseDateOutput
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.RecurringServiceDateResult(result))
  }
}
