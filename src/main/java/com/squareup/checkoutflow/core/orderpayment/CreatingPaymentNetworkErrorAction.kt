/*
 * Handles a non-terminal reader SDK payment event while a payment is being created. It outputs a
 * network error when the event carries an unexpected payment error. Separately, it has the engine
 * select the card present tender while the step is still TenderSelection or ConfirmTender.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment.CreatingPaymentStep.ConfirmTender
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment.CreatingPaymentStep.TenderSelection
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkOutput
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkOutput.NonTerminalPaymentEvent
import com.squareup.workflow1.WorkflowAction

/**
 * Outputs a network error for an unexpected payment error while creating the payment, and
 * selects the card present tender while still in tender selection or confirmation.
 */
internal class CreatingPaymentNetworkErrorAction(
  private val readerSdkOutput: ReaderSdkOutput,
  private val engine: OrdersCheckoutEngine,
  private val creatingPayment: CreatingPayment
) : WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState,
    OrdersCheckoutEngineOutput>() {
  override fun Updater.apply() {
    // The cast throws for any other kind of event. With no unexpected error, nothing is output by
    // this branch.
    if ((readerSdkOutput as NonTerminalPaymentEvent).unexpectedPaymentError != null) {
      with(engine) { outputNetworkError(readerSdkOutput.unexpectedPaymentError!!) }
    }
    // This runs whether or not an error was output. It checks the step of the constructor's
    // creatingPayment, not the live state, and at CreatingR2Payment no tender is selected.
    if (creatingPayment.creatingPaymentStep is TenderSelection ||
        creatingPayment.creatingPaymentStep is ConfirmTender) {
      with(engine) { selectCardPresentTender() }
    }
  }
}
