/*
 * Forwards a payment conditions editing output to the parent as
 * EditInvoiceResult.EditPaymentConditionsResult; apply only sets output and leaves the state
 * alone.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.invoice.edit.workflows.editpaymentconditions.EditPaymentConditionsOutput
import com.squareup.workflow1.WorkflowAction

internal class EditPaymentConditionsAction(
  private val result: EditPaymentConditionsOutput
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.EditPaymentConditionsResult(result))
  }
}
