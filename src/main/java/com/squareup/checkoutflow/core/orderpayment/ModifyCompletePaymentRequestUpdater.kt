/*
 * Replaces the complete-payment request parameters held in a PaymentApproved state with the ones
 * given at construction, and leaves every other field as it was.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.TenderSelectedState.PaymentApproved
import com.squareup.workflow1.WorkflowAction

internal class ModifyCompletePaymentRequestUpdater(
  private val completePaymentRequestParameters: CompletePaymentRequestParameters
) : (WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>.Updater) -> Unit { // ktlint-disable max-line-length
  override fun invoke(
    updater: WorkflowAction<
        OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput
        >.Updater
  ) {
    // Throws ClassCastException when the current state is not PaymentApproved, so this updater
    // accepts edits only before completion moves the state on.
    updater.state = (updater.state as PaymentApproved).copy(
        completePaymentRequestParameters = completePaymentRequestParameters
    )
  }
}
