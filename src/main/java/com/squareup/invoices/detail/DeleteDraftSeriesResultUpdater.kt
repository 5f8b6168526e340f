/*
 * Applies the result of deleting a draft recurring series to the invoice detail workflow. Both
 * outcomes produce a DisplayingConfirmation from confirmationPropsFactory, handed with the action
 * to the workflow's setChildState. The invoiceUpdated flag records whether the series deletion
 * went through.
 */
package com.squareup.invoices.detail

import com.squareup.invoices.detail.State.DisplayingInvoiceDetails.ChildState.DisplayingConfirmation
import com.squareup.protos.client.invoice.DeleteDraftRecurringSeriesResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.workflow1.WorkflowAction

/**
 * The response is fixed at construction, so invoking the updater again applies the same outcome
 * again.
 */
internal class DeleteDraftSeriesResultUpdater(
  private val workflow: RealInvoiceDetailWorkflow,
  private val response: SuccessOrFailure<DeleteDraftRecurringSeriesResponse>
) : (WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater) -> Unit {
  /**
   * The success props take no arguments, while the failure props are built from the ShowFailure
   * response.
   */
  override fun invoke(action: WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater) {
    workflow.setChildState(
        action,
        when (response) {
          is HandleSuccess ->
            DisplayingConfirmation(
                workflow.confirmationPropsFactory.createDeleteDraftSeriesSuccess(),
                invoiceUpdated = true
            )
          is ShowFailure -> {
            // The braces here only wrap the single expression; the branch still yields the
            // DisplayingConfirmation as its value.
            DisplayingConfirmation(
                workflow.confirmationPropsFactory.createDeleteDraftSeriesFailure(response),
                invoiceUpdated = false
            )
          }
        }
    )
  }
}
