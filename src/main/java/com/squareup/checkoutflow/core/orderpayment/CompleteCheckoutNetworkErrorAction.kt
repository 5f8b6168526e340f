package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.readersdkintegration.ReaderSdkOutput
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkOutput.NonTerminalPaymentEvent
import com.squareup.workflow1.WorkflowAction

/**
 * Outputs a network error when the reader SDK reports an unexpected payment error while
 * completing checkout.
 */
internal class CompleteCheckoutNetworkErrorAction(
  private val readerSdkOutput: ReaderSdkOutput,
  private val engine: OrdersCheckoutEngine
) : WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState,
    OrdersCheckoutEngineOutput>() {
  override fun Updater.apply() {
    // Without an unexpected payment error, state stays unchanged and nothing is output; any output
    // that is not a NonTerminalPaymentEvent fails the cast.
    if ((readerSdkOutput as NonTerminalPaymentEvent).unexpectedPaymentError != null) {
      with(engine) { outputNetworkError(readerSdkOutput.unexpectedPaymentError!!) }
    }
  }
}
