/*
 * Moves the engine from CompletingCheckout to PaymentCompleted when the reader SDK reports that
 * checkout completed, carrying the tender, create parameters, capabilities, checkout info and
 * complete-payment parameters over unchanged.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.TenderSelectedState
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkOutput
import com.squareup.checkoutflow.readersdkintegration.ReaderSdkOutput.TerminalEvent
import com.squareup.workflow1.WorkflowAction

/**
 * Converts TenderSelectedState.CompletingCheckout to TenderSelectedState.PaymentCompleted
 * once the reader SDK has completed checkout.
 */
internal class CompleteCheckoutSuccessAction(
  private val readerSdkOutput: ReaderSdkOutput
) : WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState,
    OrdersCheckoutEngineOutput>() {
  override fun Updater.apply() {
    val completingCheckout = state as TenderSelectedState.CompletingCheckout

    val tender = completingCheckout.tender
    val createParams = completingCheckout.createPaymentRequestParameters
    val capabilities = completingCheckout.capabilities
    // The last entry in the event's payments list becomes the final payment. last() throws
    // NoSuchElementException if that list is empty.
    val finalPayment = (readerSdkOutput as TerminalEvent.CompleteCheckoutSuccess).payments.last()
    val checkoutInfo = completingCheckout.checkoutInfo
    val completePaymentParams = completingCheckout.completePaymentRequestParameters
    val order = readerSdkOutput.order ?: completingCheckout.order

    state = TenderSelectedState.PaymentCompleted(
        order,
        tender,
        createParams,
        capabilities,
        finalPayment,
        checkoutInfo,
        completePaymentParams
    )
  }
}
