/*
 * Callback that, when invoked, calls engine.cancelCheckout() and sends the returned action through
 * the render context's action sink; it keeps no state of its own.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

internal class CompleteCheckoutWithReaderSdkCancelFirst(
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
