/*
 * Turns a reader readiness event into a workflow action: it logs, has the engine's reader
 * messenger start an EMV payment with the stored create-payment properties, and passes the
 * resulting interaction to paymentStarted.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cardreaders.PaymentReadiness
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CreatePaymentProperties
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import logcat.LogPriority
import logcat.logcat

/**
 * Starts an EMV payment on the reader once a newly connected reader reports its readiness.
 */
private class StartPaymentOnReaderConnected(
  private val renderContext: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>.RenderContext,
  private val engine: RealPaymentEngine,
  private val props: CreatePaymentProperties,
) : (PaymentReadiness) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  /**
   * The readiness value passed in is not inspected, so every call starts a payment.
   */
  override fun invoke(
    it: PaymentReadiness,
  ): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
    renderContext.logcat(LogPriority.DEBUG) { "New reader connected, starting payment" }
    val interaction =
      engine.readerMessenger.startEmvPayment(props)
    // The returned action is built from the interaction just created and the same props used to
    // start it.
    return paymentStarted(interaction, props)
  }
}
