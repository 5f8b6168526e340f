package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment.CreatingPaymentStep.TenderSelection
import com.squareup.checkoutflow.core.orderpayment.ReaderSdkCreatingPaymentStatus.NotStarted
import com.squareup.workflow1.WorkflowAction

/**
 * Resets the reader SDK status and returns the step to TenderSelection, keeping the rest of the
 * creating-payment state.
 */
internal object RestartFromTenderSelectionAction : WorkflowAction<OrdersCheckoutEngineParameters,
    OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>() {
  override fun Updater.apply() {
    // The cast throws ClassCastException unless the state is CreatingPayment; every other field,
    // including order and request parameters, carries over through copy.
    val creatingPaymentState = state as CreatingPayment
    state = creatingPaymentState.copy(
      readerSdkStatus = NotStarted,
      creatingPaymentStep = TenderSelection
    )
  }
}
