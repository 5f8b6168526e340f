/*
 * A zero-argument callback whose action depends on how the engine was started. It reads the start
 * parameters from the props captured at construction and sends the chosen action into the render
 * context's action sink.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineParameters.EngineStartParameters.StartApprovingTender
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineParameters.EngineStartParameters.WaitForTenderSelection
import com.squareup.workflow1.StatefulWorkflow

internal class CanceledRestartOrCancel(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val props: OrdersCheckoutEngineParameters,
  private val engine: OrdersCheckoutEngine,
) : () -> Unit {
  override fun invoke() {
    // Go back to tender selection if the engine started there, otherwise cancel the checkout.
    context.actionSink.send(
      when (props.engineStartParameters) {
        // The when is used as an expression, so it must cover every kind of start parameter.
        // WaitForTenderSelection is matched by equality and StartApprovingTender by type check.
        WaitForTenderSelection -> engine.restartFromTenderSelection()
        is StartApprovingTender -> engine.cancelCheckout()
      }
    )
  }
}
