/*
 * Adapts a Boolean toggle callback into a workflow action: each change sends a deposit-row toggle
 * carrying the new checked value and the default configs.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.invoices.workflow.edit.paymentrequest.EditPaymentScheduleInput
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class RenderDepositToggle(
  private val sink: Sink<WorkflowAction<EditPaymentScheduleInput, EditPaymentScheduleState, EditPaymentScheduleResult>>,
  private val renderProps: EditPaymentScheduleInput
) : (Boolean) -> Unit {
  override fun invoke(checked: Boolean) {
    // The default configs come from the props captured when this object was built, so an existing
    // instance never sees later props.
    sink.send(Action.ToggleDepositRow(checked, renderProps.defaultConfigs))
  }
}
