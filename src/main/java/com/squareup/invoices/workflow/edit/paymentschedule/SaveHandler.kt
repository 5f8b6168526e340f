/*
 * Each time the callback runs, builds a Save action and sends it to the sink. The action draws on
 * the current render state, the workflow's validator and loggers, and the render props.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.invoices.workflow.edit.paymentrequest.EditPaymentScheduleInput
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.Save
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class SaveHandler(
  private val sink: Sink<WorkflowAction<EditPaymentScheduleInput, EditPaymentScheduleState, EditPaymentScheduleResult>>,
  private val renderState: EditPaymentScheduleState,
  private val workflow: RealEditPaymentScheduleWorkflow,
  private val renderProps: EditPaymentScheduleInput
) : () -> Unit {

  override fun invoke() {
    val save = Save(
        renderState.paymentRequestList,
        workflow.validator,
        renderProps.paymentRequests.last().tipping_enabled,
        renderProps.invoiceAmount,
        workflow.analytics,
        workflow.invoicesCdpLogger,
        renderProps.isNew
    )
    sink.send(save)
  }
}
