/*
 * Adapts a no-argument callback into sending the Cancel action to the workflow sink, once per
 * invocation.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.invoices.workflow.edit.paymentrequest.EditPaymentScheduleInput
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.Cancel
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class CancelHandler(
  private val sink: Sink<WorkflowAction<EditPaymentScheduleInput, EditPaymentScheduleState, EditPaymentScheduleResult>>
) : () -> Unit {

  override fun invoke() {
    // Cancel is sent as-is, with no per-call data attached.
    sink.send(Cancel)
  }
}
