/*
 * Maps a clicked payment request on the schedule screen to the action that starts editing it, then
 * sends that action to the sink. Deposit and balance clicks share one action, told apart by a
 * flag, while installment clicks carry their index.
 */
package com.squareup.invoices.workflow.edit.paymentschedule

import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.invoices.workflow.edit.paymentrequest.EditPaymentScheduleInput
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.PaymentRequestClicked
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.PaymentRequestClicked.BalanceClicked
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.PaymentRequestClicked.DepositClicked
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleScreen.PaymentRequestClicked.InstallmentClicked
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.StartEditingDepositBalanceRequest
import com.squareup.invoices.workflow.edit.paymentschedule.RealEditPaymentScheduleWorkflow.Action.StartEditingInstallmentRequest
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class PaymentRequestClickedHandler(
  private val sink: Sink<WorkflowAction<EditPaymentScheduleInput, EditPaymentScheduleState, EditPaymentScheduleResult>>
) : (PaymentRequestClicked) -> Unit {

  override fun invoke(clicked: PaymentRequestClicked) {
    // This when is used as an expression, so it must cover every kind of click; adding a new kind
    // requires a new branch here.
    val action = when (clicked) {
      DepositClicked -> StartEditingDepositBalanceRequest(true)
      // False selects the balance request, while true on the line above selects the deposit.
      BalanceClicked -> StartEditingDepositBalanceRequest(false)
      is InstallmentClicked -> StartEditingInstallmentRequest(clicked.index)
    }
    sink.send(action)
  }
}
