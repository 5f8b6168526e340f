/*
 * Wraps the workflow sink as a no-argument callback that sends the cancel-validation action into
 * the workflow each time it is invoked.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.invoices.workflow.edit.paymentrequest.EditPaymentScheduleInput
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class RenderCancelValidation(
   private val sink: Sink<WorkflowAction<EditPaymentScheduleInput, EditPaymentScheduleState, EditPaymentScheduleResult>>
) : () -> Unit {
  override fun invoke() {
    // Each call sends one action, so repeated calls send it repeatedly.
    sink.send(Action.CancelValidation)
  }
}
