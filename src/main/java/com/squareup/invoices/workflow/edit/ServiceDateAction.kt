/*
 * Emits a chosen date as EditInvoiceResult.ServiceDateResult, so the parent applies it as the
 * service date.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.workflow1.WorkflowAction

internal class ServiceDateAction(
  private val result: ChooseDateOutput
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.ServiceDateResult(result))
  }
}
