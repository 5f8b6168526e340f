/*
 * Opens the cancel-payment dialog step by replacing the current step, and leaves the rest of the
 * state as it was.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.CancelPaymentDialog
import com.squareup.workflow1.WorkflowAction

private typealias EnterCancelPaymentDialogUpdater =
  WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput>.Updater

internal object EnterCancelPaymentDialog : (EnterCancelPaymentDialogUpdater) -> Unit {
  override fun invoke(updater: EnterCancelPaymentDialogUpdater) {
    // previousStep records the step being left, so the dialog step keeps track of where it was
    // opened from.
    updater.state = updater.state.copy(
      orderPaymentStateStep = CancelPaymentDialog(
        previousStep = updater.state.orderPaymentStateStep
      )
    )
  }
}
