/*
 * Once a payment interaction is available, produces the paymentStarted action that pairs it with
 * the create-payment properties captured when the handler was built.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cdx.payment.PaymentInteraction
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CreatePaymentProperties
import com.squareup.workflow1.WorkflowAction

private class StartPaymentHandler(val props: CreatePaymentProperties) :
  (PaymentInteraction) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState,
      PaymentEngineOutput> {
  override fun invoke(
    paymentInteraction: PaymentInteraction
  ): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
    return paymentStarted(paymentInteraction, props)
  }
}
