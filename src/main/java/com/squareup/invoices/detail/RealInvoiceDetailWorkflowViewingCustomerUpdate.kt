/*
 * Applies the result of a customer contact lookup. The viewing-customer flag on the invoice state
 * is cleared, and a ViewCustomer output with the contact is emitted only when the lookup succeeded
 * and returned one.
 */
package com.squareup.invoices.detail

import com.squareup.protos.client.rolodex.GetContactResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow1.WorkflowAction

internal class RealInvoiceDetailWorkflowViewingCustomerUpdate constructor(
  private val workflow: RealInvoiceDetailWorkflow,
  private val response: SuccessOrFailure<GetContactResponse>
) : (
  WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater
) -> Unit {
  override fun invoke(
    updater: WorkflowAction<InvoiceDetailWorkflow.Props, State, InvoiceDetailWorkflow.Output>.Updater
  ) {
    // The flag is reset on every outcome, including failure, before any output is set.
    updater.state = workflow.getInvoiceState(updater).copy(isViewingCustomer = false)
    if (response is SuccessOrFailure.HandleSuccess) {
      // A successful response without a contact emits no output.
      response.response.contact?.let {
        updater.setOutput(InvoiceDetailWorkflow.Output.ViewCustomer(it))
      }
    }
  }
}
