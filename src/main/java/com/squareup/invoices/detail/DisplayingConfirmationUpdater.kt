/*
 * Exits to the parent after a confirmation, passing along the confirmation child's invoiceUpdated
 * flag.
 */
package com.squareup.invoices.detail

import com.squareup.workflow1.WorkflowAction

internal class DisplayingConfirmationUpdater(
  val workflow: RealInvoiceDetailWorkflow
) :
  WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>() {
  override fun Updater.apply() {
    val confirmationState = workflow.getChildState(this)
        // Safe cast: any other child state, or none, yields null and so invoiceUpdated = false.
        as? State.DisplayingInvoiceDetails.ChildState.DisplayingConfirmation
    setOutput(
      InvoiceDetailWorkflow.Output.Exit(invoiceUpdated = confirmationState?.invoiceUpdated ?: false)
    )
  }
}
