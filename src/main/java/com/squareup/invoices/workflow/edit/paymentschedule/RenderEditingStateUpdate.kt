/*
 * Supplies an updater step that moves the workflow into the state that checks before toggling
 * split balance.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.invoices.workflow.edit.paymentrequest.EditPaymentScheduleInput
import com.squareup.workflow1.WorkflowAction

internal object RenderEditingStateUpdate : Function2<WorkflowAction<EditPaymentScheduleInput, EditPaymentScheduleState, EditPaymentScheduleResult>.Updater, Boolean, Unit> {
  override fun invoke(
    action: WorkflowAction<EditPaymentScheduleInput, EditPaymentScheduleState, EditPaymentScheduleResult>.Updater,
    enabled: Boolean
  ) {
    // The new state takes its list from the current state, the enabled flag from the caller and
    // the default configs from the current props, and replaces the previous state entirely.
    action.state = EditPaymentScheduleState.CheckingInvoicesPlusStateToToggleSplitBalance(
        action.state.paymentRequestList,
        enabled,
        action.props.defaultConfigs
    )
  }
}
