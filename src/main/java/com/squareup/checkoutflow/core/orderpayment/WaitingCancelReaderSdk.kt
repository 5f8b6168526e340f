/*
 * A zero-argument callback bound to one ReaderScreen when it is constructed. Each call builds the
 * engine's cancel-reader-SDK action for that screen and sends it into the render context's action
 * sink.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.readersdkintegration.ReaderScreen
import com.squareup.workflow1.StatefulWorkflow

internal class WaitingCancelReaderSdk(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine,
  private val readerScreen: ReaderScreen
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(engine.cancelReaderSdkAction(readerScreen))
  }
}
