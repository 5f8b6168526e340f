/*
 * Adapts the checkout engine to a two-argument callback that starts payment once a tender has been
 * chosen.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

private class NoReaderTenderSelectedStart(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine
) : (CreatePaymentRequestParameters, Boolean) -> Unit {
  override fun invoke(
    parameters: CreatePaymentRequestParameters,
    allowSwipes: Boolean
  ) {
    // Both arguments go to the engine unchanged, so the start action gets the same parameters and
    // swipe setting that the caller passed in.
    context.actionSink.send(engine.tenderSelectedStartPaymentAction(parameters, allowSwipes))
  }
}
