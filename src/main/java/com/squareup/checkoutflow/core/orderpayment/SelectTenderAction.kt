/*
 * Moves a CreatingPayment state from TenderSelection to ConfirmTender for the chosen tender,
 * resetting the reader SDK status to NotStarted.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment.CreatingPaymentStep.ConfirmTender
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment.CreatingPaymentStep.TenderSelection
import com.squareup.checkoutflow.core.orderpayment.ReaderSdkCreatingPaymentStatus.NotStarted
import com.squareup.workflow1.WorkflowAction

/**
 * Moves from tender selection to confirming the given tender.
 */
internal class SelectTenderAction(private val tender: OrdersCheckoutEngineTender) :
    WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState,
        OrdersCheckoutEngineOutput>() {
  override fun Updater.apply() {
    val creatingPayment = state as CreatingPayment
    // Throws IllegalStateException at any other step, so a tender cannot be chosen once
    // confirmation or payment creation has begun.
    check(creatingPayment.creatingPaymentStep is TenderSelection)

    // copy keeps every other field of the creating-payment state as it was.
    state = creatingPayment.copy(
        readerSdkStatus = NotStarted,
        creatingPaymentStep = ConfirmTender(tender)
    )
  }
}
