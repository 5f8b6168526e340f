/*
 * Records that a ReaderSdk complete-payment call was canceled during checkout. The kept key is the
 * one CompleteCheckoutContinuedActionUpdater reads when it turns the status back into Running.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.TenderSelectedState.CompletingCheckout
import com.squareup.workflow1.WorkflowAction

/** Marks the running ReaderSdk complete-payment call as canceled, keeping its idempotency key. */
internal object HandleReaderSdkCompletePaymentCanceledUpdater :
  (WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>.Updater) -> Unit { // ktlint-disable max-line-length
  override fun invoke(
    updater: WorkflowAction<
        OrdersCheckoutEngineParameters, OrdersCheckoutEngineState,
        OrdersCheckoutEngineOutput
        >.Updater
  ) {
    val previousState = updater.state as CompletingCheckout
    // A state other than CompletingCheckout fails the cast, and a status that is not Running fails
    // the check. Canceling twice therefore throws IllegalStateException rather than overwriting
    // the status.
    check(previousState.readerSdkStatus is ReaderSdkProcessingPaymentStatus.Running)
    val idempotencyKey = previousState.readerSdkStatus.idempotencyKey
    updater.state = previousState.copy(readerSdkStatus = ReaderSdkProcessingPaymentStatus.Canceled(idempotencyKey))
  }
}
