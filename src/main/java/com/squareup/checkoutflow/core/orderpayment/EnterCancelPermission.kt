/*
 * Switches to the cancel-permission step and copies the rest of the state unchanged.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.GetCancelPermission
import com.squareup.workflow1.WorkflowAction

private typealias EnterCancelPermissionUpdater =
  WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput>.Updater

/**
 * The previous step comes from the caller, not from the current state, so it can differ from the
 * step being replaced.
 */
internal class EnterCancelPermission(private val previousState: OrderPaymentPostApprovedStateStep) : (EnterCancelPermissionUpdater) -> Unit {
  override fun invoke(updater: EnterCancelPermissionUpdater) {
    updater.state = updater.state.copy(
      orderPaymentStateStep = GetCancelPermission(previousStep = previousState)
    )
  }
}
