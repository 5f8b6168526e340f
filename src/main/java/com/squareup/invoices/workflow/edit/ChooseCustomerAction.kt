/*
 * Forwards a customer-chooser output to the parent by wrapping it in
 * EditInvoiceResult.ChooseCustomerResult; the state is not changed.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.crm.customers.search.legacy.ChooseCustomerOutput
import com.squareup.workflow1.WorkflowAction

internal class ChooseCustomerAction(
  private val result: ChooseCustomerOutput
) : WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>() {
  override fun Updater.apply() {
    setOutput(EditInvoiceResult.ChooseCustomerResult(result))
  }
}
