/*
 * Wraps the output of editing payment methods on file in
 * EditInvoiceResult.EditPaymentMethodsOnFileResult and emits it upward, without touching the
 * workflow state.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.EditPaymentMethodsOnFileOutput
import com.squareup.workflow1.WorkflowAction

internal class EditPaymentMethodsOnFileAction(
  private val result: EditPaymentMethodsOnFileOutput
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.EditPaymentMethodsOnFileResult(result))
  }
}
