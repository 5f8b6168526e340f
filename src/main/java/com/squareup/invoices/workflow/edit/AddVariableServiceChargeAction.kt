/*
 * Wraps a variable service charge child's output in
 * EditInvoiceResult.AddVariableServiceChargeResult and emits it as the workflow output, without
 * changing state.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeOutput
import com.squareup.workflow1.WorkflowAction

internal class AddVariableServiceChargeAction(
  private val result: VariableServiceChargeOutput
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.AddVariableServiceChargeResult(result))
  }
}
