/*
 * Maps the cancel-invoice child's output: exit clears the child state, a finished cancel exits
 * with invoiceUpdated = true, and a refund request clears the child and forwards the invoice.
 */
package com.squareup.invoices.detail

import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.ui.cancelinvoice.CancelInvoiceWorkflow
import com.squareup.workflow1.WorkflowAction

internal class CancelInvoiceUpdater(
  val output: CancelInvoiceWorkflow.Output,
  val workflow: RealInvoiceDetailWorkflow,
  val displayDetails: DisplayDetails
) :
  WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>() {
  override fun Updater.apply() {
    when (this@CancelInvoiceUpdater.output) {
      CancelInvoiceWorkflow.Output.Exit -> workflow.clearChildState(this)
      CancelInvoiceWorkflow.Output.InvoiceCanceled ->
        setOutput(InvoiceDetailWorkflow.Output.Exit(invoiceUpdated = true))
      is CancelInvoiceWorkflow.Output.IssueRefund -> {
        workflow.clearChildState(this)
        // Requires displayDetails to be DisplayDetails.Invoice, since any other subtype makes this
        // cast throw.
        setOutput(InvoiceDetailWorkflow.Output.IssueRefund((displayDetails as DisplayDetails.Invoice).details))
      }
    }
  }
}
