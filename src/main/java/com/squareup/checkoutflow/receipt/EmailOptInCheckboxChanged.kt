/*
 * Reacts to the email opt-in checkbox toggling by sending a workflow action that replaces the
 * receipt state with a copy of the captured EmailInput carrying the new checked value.
 */
package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.checkoutflow.receipt.ReceiptState.ReceiptScreenState.InputState.EmailInput
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class EmailOptInCheckboxChanged(
  private val context: StatefulWorkflow<ReceiptProps, ReceiptState, ReceiptResult, CheckoutflowLayering>.RenderContext,
  private val workflow: RealReceiptWorkflow,
  private val emailInput: EmailInput
) : (Boolean) -> Unit {
  override fun invoke(isChecked: Boolean) {
    // The update itself lives in EmailOptInCheckboxUpdate, run inside workflow.action so it
    // receives the updater that may assign state.
    context.actionSink.send(workflow.action {
      EmailOptInCheckboxUpdate(emailInput, isChecked).invoke(this)
    })
  }
}
