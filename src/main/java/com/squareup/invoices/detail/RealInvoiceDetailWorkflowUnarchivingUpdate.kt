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
    // Both outcomes show a confirmation. Only success sets doneViewingAfterUpdatingInvoice, so a
    // failed unarchive never marks viewing as done.
    val initialChildState =
      when (response) {
        is SuccessOrFailure.HandleSuccess ->
          State.DisplayingInvoiceDetails.ChildState.DisplayingConfirmation(
            workflow.confirmationPropsFactory.createUnarchiveInvoiceSuccess(),
            doneViewingAfterUpdatingInvoice = true
          )
        is SuccessOrFailure.ShowFailure ->
          State.DisplayingInvoiceDetails.ChildState.DisplayingConfirmation(
            workflow.confirmationPropsFactory.createUnarchiveInvoiceFailure(
              response
            ),
            doneViewingAfterUpdatingInvoice = false
          )
      }
    workflow.setChildState(updater, initialChildState)
  }
}
