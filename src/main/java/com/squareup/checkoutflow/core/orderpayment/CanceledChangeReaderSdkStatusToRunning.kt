/*
 * A zero-argument callback that asks the engine for its action to switch the reader SDK status to
 * running, then sends that action into the render context's action sink on every call.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

internal class CanceledChangeReaderSdkStatusToRunning(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(engine.changeReaderSdkStatusToRunning())
  }
}
