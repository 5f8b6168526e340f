/*
 * Behaves exactly like CompleteCheckoutWithReaderSdkCancelFirst: each invoke calls
 * engine.cancelCheckout() and sends the result into the render context's action sink.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

internal class CompleteCheckoutWithReaderSdkCancelSecond(
  private val context: StatefulWorkflow<
      OrdersCheckoutEngineParameters, OrdersCheckoutEngineState,
      OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering
      >.RenderContext,
  private val engine: OrdersCheckoutEngine
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(engine.cancelCheckout())
  }
}
