/*
 * Workflow action that moves checkout into ProcessOrderPayment with the given payment type and
 * routing decision, without emitting any output.
 */
package com.squareup.checkoutflow

import com.squareup.checkoutflow.core.orderpayment.PaymentType
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecision
import com.squareup.workflow1.WorkflowAction

internal class TenderPaymentOutputAction(
  private val paymentType: PaymentType?,
  private val paymentProcessDecision: PaymentProcessDecision
) : (WorkflowAction<CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<CheckoutWorkflow.CheckoutProps.BillsCheckoutflowConfig, BillsCheckoutWorkflowState, CheckoutResult>.Updater) {
    // A null payment type fails here with IllegalStateException, and the state is left unchanged.
    checkNotNull(paymentType) { "Tender output currently not compatible with the Orders Workflow." }
    // The decision must be RouteThroughOrders. Any other decision throws ClassCastException before
    // the state is set.
    updater.state = BillsCheckoutWorkflowState.ProcessOrderPayment(
        paymentType,
        this.paymentProcessDecision as PaymentProcessDecision.RouteThroughOrders
    )
  }
}
