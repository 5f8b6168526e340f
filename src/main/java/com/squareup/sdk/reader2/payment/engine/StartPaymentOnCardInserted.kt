/*
 * Reacts to a readiness update by starting an EMV payment on the reader with the create-payment
 * properties. It then returns the paymentStarted action for the resulting session. The readiness
 * value itself is not inspected, so every call starts a payment.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cardreaders.PaymentReadiness
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CreatePaymentProperties
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import logcat.LogPriority
import logcat.logcat

internal class StartPaymentOnCardInserted(
  context: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>.RenderContext,
  private val engine: RealPaymentEngine,
  private val props: CreatePaymentProperties) : (PaymentReadiness) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  private val renderContext = context

  override fun invoke(readiness: PaymentReadiness) : WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
    renderContext.apply {
      logcat(LogPriority.DEBUG) { "Card inserted, starting payment" }
      // The session has to be created first because the started payment takes it as an argument.
      val session = engine.readerMessenger.startEmvPayment(props)
      // The same props go to both the reader call and the action, so the started state matches
      // what the reader was asked to do.
      return paymentStarted(session, props)
    }
  }
}
