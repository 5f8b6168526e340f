/*
 * A two-argument callback that passes the request parameters and the shouldStart flag unchanged to
 * the engine's tender-selected start-payment action, then sends it into the render context's
 * action sink, matching CanceledTenderSelectedStartPayment.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

internal class WaitingTenderSelectedStartPayment(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine
) : (CreatePaymentRequestParameters, Boolean) -> Unit {
  override fun invoke(
    parameters: CreatePaymentRequestParameters,
    shouldStart: Boolean
  ) {
    context.actionSink.send(
      engine.tenderSelectedStartPaymentAction(
        parameters,
        shouldStart
      )
    )
  }
}
