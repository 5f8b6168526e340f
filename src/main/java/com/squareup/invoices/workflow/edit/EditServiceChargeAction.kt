/*
 * Turns an edit service charge output into EditInvoiceResult.EditServiceChargeResult and emits it
 * as the output, with the state left unchanged.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeOutput
import com.squareup.workflow1.WorkflowAction

internal class EditServiceChargeAction(
  private val result: EditServiceChargeOutput
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.EditServiceChargeResult(result))
  }
}
