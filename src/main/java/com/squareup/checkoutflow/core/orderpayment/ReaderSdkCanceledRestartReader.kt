/*
 * Adapts the checkout engine to a no-argument callback that starts the Reader SDK again.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

private class ReaderSdkCanceledRestartReader(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine,
  private val canceledStatus: ReaderSdkCreatingPaymentStatus.Canceled
) : () -> Unit {
  /**
   * The swipe setting is read from the Canceled status captured at construction, so each restart
   * reuses the setting that status holds.
   */
  override fun invoke() = context.actionSink.send(engine.startReaderSdkAction(canceledStatus.allowSwipes))
}
