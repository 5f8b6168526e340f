/*
 * Turns the result of an unarchive request into the invoice detail workflow's next state. invoke
 * picks a confirmation child state whose props come from the workflow's confirmationPropsFactory.
 * It uses the success props or the failure props, and the failure props are built from the
 * response itself. It then passes that child state to setChildState together with the updater.
 */
package com.squareup.invoices.detail

import com.squareup.protos.client.invoice.UnarchiveInvoiceResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow1.WorkflowAction

internal class RealInvoiceDetailWorkflowUnarchivingUpdate constructor(
  private val workflow: RealInvoiceDetailWorkflow,
  private val response: SuccessOrFailure<UnarchiveInvoiceResponse>
) : (WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater
  ) {
    // Both outcomes show a confirmation. Only success sets invoiceUpdated, so a
    // failed unarchive never marks the invoice as updated.
    val initialChildState =
      when (response) {
        is SuccessOrFailure.HandleSuccess ->
          State.DisplayingInvoiceDetails.ChildState.DisplayingConfirmation(
            workflow.confirmationPropsFactory.createUnarchiveInvoiceSuccess(),
            invoiceUpdated = true
          )
        is SuccessOrFailure.ShowFailure ->
          State.DisplayingInvoiceDetails.ChildState.DisplayingConfirmation(
            workflow.confirmationPropsFactory.createUnarchiveInvoiceFailure(
              response
            ),
            invoiceUpdated = false
          )
      }
    // The updater is passed along so the child state is written through the action that invoked
    // this update.
    workflow.setChildState(updater, initialChildState)
  }
}
