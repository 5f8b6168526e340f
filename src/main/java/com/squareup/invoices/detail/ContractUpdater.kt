/*
 * When the contract child finishes, this action only clears the child state and sets no output.
 */
package com.squareup.invoices.detail

import com.squareup.workflow1.WorkflowAction

internal class ContractUpdater(
  val workflow: RealInvoiceDetailWorkflow
) :
  WorkflowAction<InvoiceDetailWorkflow.Props, State,
    InvoiceDetailWorkflow.Output>() {
  override fun Updater.apply() {
    workflow.clearChildState(this)
  }
}
