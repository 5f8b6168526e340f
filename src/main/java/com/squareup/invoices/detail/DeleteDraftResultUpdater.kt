/*
 * Maps the outcome of a delete-draft call onto the detail workflow's child state, which is always
 * a DisplayingConfirmation whose props come from confirmationPropsFactory. That state and the
 * action are passed together to the workflow's setChildState.
 */
package com.squareup.invoices.detail

import com.squareup.invoices.detail.State.DisplayingInvoiceDetails.ChildState.DisplayingConfirmation
import com.squareup.protos.client.invoice.DeleteDraftResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.workflow1.WorkflowAction

internal class DeleteDraftResultUpdater(
  private val workflow: RealInvoiceDetailWorkflow,
  private val response: SuccessOrFailure<DeleteDraftResponse>
) : (WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater) -> Unit {
  /**
   * Only a HandleSuccess sets invoiceUpdated to true. A ShowFailure passes the failure itself to
   * the factory, so the props can be built from it, and keeps invoiceUpdated false.
   */
  override fun invoke(action: WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater) {
    // Because the when is used as an expression with no else, it must cover every response type to
    // compile.
    workflow.setChildState(
        action,
        when (response) {
          is HandleSuccess ->
            DisplayingConfirmation(
                workflow.confirmationPropsFactory.createDeleteDraftSuccess(), invoiceUpdated = true
            )
          is ShowFailure ->
            DisplayingConfirmation(
                workflow.confirmationPropsFactory.createDeleteDraftFailure(response),
                invoiceUpdated = false
            )
        }
    )
  }
}
