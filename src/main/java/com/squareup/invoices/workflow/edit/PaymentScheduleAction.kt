/*
 * Emits a payment schedule edit result to the parent wrapped in
 * EditInvoiceResult.PaymentScheduleResult, without changing state.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.workflow1.WorkflowAction

internal class PaymentScheduleAction(
  private val result: EditPaymentScheduleResult
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.PaymentScheduleResult(result))
  }
}
