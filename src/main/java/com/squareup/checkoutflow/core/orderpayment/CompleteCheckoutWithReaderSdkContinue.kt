/*
 * Callback that calls engine.completeCheckoutContinuedAction() each time it is invoked and sends
 * the returned action into the render context's action sink.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

internal class CompleteCheckoutWithReaderSdkContinue(
  private val context: StatefulWorkflow<
      OrdersCheckoutEngineParameters, OrdersCheckoutEngineState,
      OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering
      >.RenderContext,
  private val engine: OrdersCheckoutEngine
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(engine.completeCheckoutContinuedAction())
  }
}
