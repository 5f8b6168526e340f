/*
 * Turns the result of the payment-request editor into an action for the schedule workflow, using
 * the props and state captured at render time. A removal is logged and then becomes a removal
 * action, a save becomes an edit action, and any other result becomes a cancel action.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.invoices.analytics.RemovePaymentRequest
import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.invoices.workflow.edit.paymentrequest.EditPaymentScheduleInput
import com.squareup.invoices.workflow.edit.paymentrequestv2.EditPaymentRequestV2Result
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action
import com.squareup.workflow1.WorkflowAction

internal class RenderPaymentRequestResult(
  private val renderProps: EditPaymentScheduleInput,
  private val renderState: EditPaymentScheduleState,
  private val workflow: RealEditPaymentScheduleWorkflow
) : (EditPaymentRequestV2Result) -> WorkflowAction<EditPaymentScheduleInput, EditPaymentScheduleState, EditPaymentScheduleResult> {
  override fun invoke(paymentRequestResult: EditPaymentRequestV2Result): WorkflowAction<EditPaymentScheduleInput, EditPaymentScheduleState, EditPaymentScheduleResult> {
    return when (paymentRequestResult) {
      is EditPaymentRequestV2Result.Removed -> {
        // The event records whether an existing entity is being edited, as given by the captured
        // props.
        val event = RemovePaymentRequest(renderProps.isEditingEntity)

        // The same event goes to both the analytics logger and the CDP logger before the action is
        // returned.
        workflow.analytics.logEvent(event)
        workflow.invoicesCdpLogger.logInvoicesClickEvent(event)

        Action.PaymentRequestRemoved(paymentRequestResult.index)
      }
      is EditPaymentRequestV2Result.Saved -> {
        // The index comes from the captured state rather than the result, so this branch requires
        // that state to be EditingPaymentRequest; any other state throws a ClassCastException.
        Action.PaymentRequestEdited(
          (renderState as EditPaymentScheduleState.EditingPaymentRequest).index,
          paymentRequestResult.paymentRequest
        )
      }
      else -> Action.PaymentRequestCanceled
    }
  }
}
