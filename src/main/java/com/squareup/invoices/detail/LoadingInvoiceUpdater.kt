/*
 * Moves out of loading: an error result becomes State.Error, and a success becomes the details
 * state built from its display details and contracts.
 */
package com.squareup.invoices.detail

import com.squareup.workflow1.WorkflowAction

internal class LoadingInvoiceUpdater(
  val result: InvoiceDetailResult
) : WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>() {
  override fun Updater.apply() {
    state = when (result) {
      is InvoiceDetailResult.Error -> State.Error
      is InvoiceDetailResult.Success ->
        State.DisplayingInvoiceDetails(result.displayDetails, result.contracts)
    }
  }
}
