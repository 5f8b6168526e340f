/*
 * Resumes a canceled ReaderSdk complete-payment call in CompletingCheckout. It turns the Canceled
 * status back into Running with the same idempotency key, so the retried call reuses that key.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.TenderSelectedState.CompletingCheckout
import com.squareup.workflow1.WorkflowAction

internal object CompleteCheckoutContinuedActionUpdater :
  (WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>.Updater) -> Unit { // ktlint-disable max-line-length
  override fun invoke(
    updater: WorkflowAction<
        OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput
        >.Updater
  ) {
    val previousState = updater.state as CompletingCheckout
    // A state other than CompletingCheckout fails the cast first; any status other than Canceled
    // then throws IllegalStateException.
    check(previousState.readerSdkStatus is ReaderSdkProcessingPaymentStatus.Canceled)
    updater.state = previousState.copy(
        readerSdkStatus = ReaderSdkProcessingPaymentStatus.Running(previousState.readerSdkStatus.idempotencyKey)
    )
  }
}
