/*
 * Workflow action for cancelling out of the state its log calls BlockedByBuyerFacingDisplay. It
 * clears the seller lock flag on the loyalty events and picks a canceled result by what the
 * transaction is paying for. It passes that result to the tender payment result handler, then
 * emits it as the completed checkout output.
 */
package com.squareup.checkoutflow

import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.workflow1.WorkflowAction
import timber.log.Timber

internal class CancelBuyerDisplayAction(private val workflow: BillsCheckoutWorkflow) :
    (WorkflowAction<CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult>.Updater) {
    workflow.loyaltyFrontOfTransactionEvents.sellerLockFlowReceived(false)
    // Invoice is checked before appointment, so a transaction reporting both yields
    // CanceledInvoicePayment. Anything else falls back to CanceledBillPayment.
    if (workflow.transaction.isTakingPaymentFromInvoice()) {
      workflow.tenderPaymentResultHandler.handlePaymentResult(TenderPaymentResult.CanceledInvoicePayment)
      updater.setOutput(CheckoutResult.CheckoutCompleted.BillsCheckoutCompleted(TenderPaymentResult.CanceledInvoicePayment))
    } else if (workflow.transaction.isTakingPaymentFromAppointment()) {
      workflow.tenderPaymentResultHandler.handlePaymentResult(TenderPaymentResult.CanceledAppointmentPayment)
      updater.setOutput(CheckoutResult.CheckoutCompleted.BillsCheckoutCompleted(TenderPaymentResult.CanceledAppointmentPayment))
    } else {
      workflow.tenderPaymentResultHandler.handlePaymentResult(TenderPaymentResult.CanceledBillPayment)
      updater.setOutput(CheckoutResult.CheckoutCompleted.BillsCheckoutCompleted(TenderPaymentResult.CanceledBillPayment))
    }
    Timber.tag("BillsCheckoutWorkflow").d("CheckoutCompleted: BlockedByBuyerFacingDisplay > Cancel")
  }
}
