/*
 * Turns a two-flag screen callback into an AmountTypeChanged action, adds the invoice amount, and
 * sends the action to the workflow sink.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.invoices.workflow.edit.paymentrequest.EditPaymentScheduleInput
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.AmountTypeChanged
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class AmountTypeChangedHandler(
  private val sink: Sink<WorkflowAction<EditPaymentScheduleInput, EditPaymentScheduleState, EditPaymentScheduleResult>>,
  private val renderProps: EditPaymentScheduleInput
) : (Boolean, Boolean) -> Unit {

  override fun invoke(
    isDeposit: Boolean,
    isForAmount: Boolean
  ) {
    // The invoice amount comes from the props captured when this handler was built, not from the
    // callback arguments.
    AmountTypeChanged(
        isDeposit,
        renderProps.invoiceAmount,
        isForAmount
    ).let(sink::send)
  }
}
