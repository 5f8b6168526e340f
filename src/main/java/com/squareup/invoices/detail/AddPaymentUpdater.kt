/*
 * Handles the payment-amount child's result: cancel only clears the child state, while a saved
 * amount also emits TakePayment to the parent.
 */
package com.squareup.invoices.detail

import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.ui.payinvoice.InvoicePaymentAmountResult
import com.squareup.workflow1.WorkflowAction

internal class AddPaymentUpdater(
  val result: InvoicePaymentAmountResult,
  val workflow: RealInvoiceDetailWorkflow,
  val displayDetails: DisplayDetails
) :
  WorkflowAction<InvoiceDetailWorkflow.Props, State,
    InvoiceDetailWorkflow.Output>() {
  override fun Updater.apply() {
    when (result) {
      InvoicePaymentAmountResult.Canceled -> workflow.clearChildState(this)
      is InvoicePaymentAmountResult.Saved -> {
        workflow.clearChildState(this)
        // Emitted after clearing, so the parent receives both the constructor's displayDetails and
        // the entered amount.
        setOutput(InvoiceDetailWorkflow.Output.TakePayment(displayDetails, result.amount))
      }
    }
  }
}
