/*
 * Adapts the checkout engine to a two-argument callback that sends the workflow the engine's
 * start-Reader-SDK action.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

private class NoReaderStartReaderSdk(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine
) : (CreatePaymentRequestParameters, Boolean) -> Unit {
  override fun invoke(
    parameters: CreatePaymentRequestParameters,
    allowSwipes: Boolean
  ) {
    // The engine's start action is built from the allowSwipes value passed to this call, and it is
    // sent through the render context's sink.
    context.actionSink.send(engine.startReaderSdkAction(allowSwipes))
  }
}
