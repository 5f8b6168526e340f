/*
 * Replaces the create-payment request parameters held in a CreatingPayment state with the ones
 * given at construction, and keeps the ReaderSdk status and all other fields.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment
import com.squareup.workflow1.WorkflowAction

internal class ModifyCreatePaymentRequestUpdater(
  private val createPaymentRequestParameters: CreatePaymentRequestParameters
) : (WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>.Updater) -> Unit { // ktlint-disable max-line-length
  override fun invoke(
    updater: WorkflowAction<
        OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput
        >.Updater
  ) {
    // Throws ClassCastException when the current state is not CreatingPayment, so these parameters
    // can be changed only while the payment is being created.
    updater.state = (updater.state as CreatingPayment).copy(
        createPaymentRequestParameters = createPaymentRequestParameters
    )
  }
}
