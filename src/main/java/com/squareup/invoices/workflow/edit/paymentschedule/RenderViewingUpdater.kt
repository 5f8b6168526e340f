/*
 * Supplies an updater step that returns the workflow to the viewing state.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.invoices.workflow.edit.paymentrequest.EditPaymentScheduleInput
import com.squareup.workflow1.WorkflowAction

internal object RenderViewingUpdater : Function1<WorkflowAction<EditPaymentScheduleInput, EditPaymentScheduleState, EditPaymentScheduleResult>.Updater, Unit> {
  override fun invoke(action: WorkflowAction<EditPaymentScheduleInput, EditPaymentScheduleState, EditPaymentScheduleResult>.Updater) {
    // The new state is built from the current payment request list alone, so no other field of the
    // previous state carries over.
    action.state = EditPaymentScheduleState.Viewing(
        action.state.paymentRequestList
    )
  }
}
