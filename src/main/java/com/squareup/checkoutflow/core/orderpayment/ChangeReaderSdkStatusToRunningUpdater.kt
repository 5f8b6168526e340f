/*
 * Turns a CreatingPayment state whose ReaderSdk status is Canceled back into Running. It carries
 * over the canceled idempotency key and the allowSwipes flag, so the restarted call reuses them.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineState.CreatingPayment
import com.squareup.workflow1.WorkflowAction

internal object ChangeReaderSdkStatusToRunningUpdater :
  (WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<
        OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput
        >.Updater
  ) {
    // The cast throws ClassCastException for any other state, and the check throws
    // IllegalStateException unless the status is Canceled, so a status that is already Running is
    // never restarted.
    val previousState = updater.state as CreatingPayment
    check(previousState.readerSdkStatus is ReaderSdkCreatingPaymentStatus.Canceled)
    val readerSdkStatus = previousState.readerSdkStatus as ReaderSdkCreatingPaymentStatus.Canceled
    updater.state = previousState.copy(
        readerSdkStatus = ReaderSdkCreatingPaymentStatus.Running(
            readerSdkStatus.canceledIdempotencyKey,
            readerSdkStatus.allowSwipes
        )
    )
  }
}
