/*
 * Workflow action that ends checkout with a given tender payment result. It logs the result and
 * emits it wrapped in BillsCheckoutCompleted without changing state.
 */
package com.squareup.checkoutflow

import com.squareup.tenderpayment.TenderPaymentResult
import com.squareup.workflow1.WorkflowAction
import timber.log.Timber

internal class LegacyCompleteTenderAction(private val tenderPaymentResult: TenderPaymentResult) :
    (WorkflowAction<CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult>.Updater) {
    Timber.tag("BillsCheckoutWorkflow")
        .d("CheckoutCompleted: legacyCompleteTender, $tenderPaymentResult")
    // Unlike the cancel action, this does not pass the result to the tender payment result
    // handler.
    updater.setOutput(CheckoutResult.CheckoutCompleted.BillsCheckoutCompleted(tenderPaymentResult))
  }
}
