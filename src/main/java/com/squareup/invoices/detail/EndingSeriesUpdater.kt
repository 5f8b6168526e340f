/*
 * Reacts to the end-recurring-series call finishing by showing a confirmation child in both cases,
 * with props from workflow.confirmationPropsFactory. It sets no output, so the parent learns the
 * result only when DisplayingConfirmationUpdater later exits with the stored flag.
 */
package com.squareup.invoices.detail

import com.squareup.protos.client.invoice.EndRecurringSeriesResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow1.WorkflowAction

/**
 * Maps the end-series response to a confirmation child state whose invoiceUpdated flag later decides
 * the exit's invoiceUpdated.
 */
internal class EndingSeriesUpdater(
  val workflow: RealInvoiceDetailWorkflow,
  val response: SuccessOrFailure<EndRecurringSeriesResponse>
) :
  WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>() {
  override fun Updater.apply() {
    val confirmationState: State.DisplayingInvoiceDetails.ChildState.DisplayingConfirmation
      =
      when (response) {
        is SuccessOrFailure.HandleSuccess -> {
          val props = workflow.confirmationPropsFactory.createEndSeriesSuccess()
          State.DisplayingInvoiceDetails.ChildState.DisplayingConfirmation(props, invoiceUpdated = true)
        }
        is SuccessOrFailure.ShowFailure -> {
          // The failure branch hands the whole response to the factory, which builds the failure
          // props from it.
          val props = workflow.confirmationPropsFactory.createEndSeriesFailure(response)
          State.DisplayingInvoiceDetails.ChildState.DisplayingConfirmation(props, invoiceUpdated = false)
        }
      }
    workflow.setChildState(this, confirmationState)
  }
}
