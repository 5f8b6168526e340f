/*
 * Turns the result of an archive-invoice call into a workflow update. A success or a failure each
 * becomes a DisplayingConfirmation child state, built from the workflow's
 * confirmationPropsFactory. That state is handed, with the action, to the workflow's
 * setChildState.
 */
package com.squareup.invoices.detail

import com.squareup.invoices.detail.State.DisplayingInvoiceDetails.ChildState.DisplayingConfirmation
import com.squareup.protos.client.invoice.ArchiveInvoiceResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.workflow1.WorkflowAction

/**
 * Holds exactly one response, and each invoke applies that same response to whichever updater it
 * is given.
 */
internal class ArchiveResultUpdater(
  private val workflow: RealInvoiceDetailWorkflow,
  private val response: SuccessOrFailure<ArchiveInvoiceResponse>
) : (WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater) -> Unit {
  /**
   * The when has no else branch, so this compiles only while HandleSuccess and ShowFailure cover
   * every case. invoiceUpdated is true on success only.
   */
  override fun invoke(action: WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater) {
    workflow.setChildState(
      action,
      when (response) {
        is HandleSuccess ->
          DisplayingConfirmation(
            workflow.confirmationPropsFactory.createArchiveInvoiceSuccess(),
            invoiceUpdated = true
          )
        is ShowFailure ->
          DisplayingConfirmation(
            workflow.confirmationPropsFactory.createArchiveInvoiceFailure(response),
            invoiceUpdated = false
          )
      }
    )
  }
}
