/*
 * Returns the flow to the step remembered by a HasPreviousOrderPaymentPostApprovedState and leaves
 * the other state data unchanged.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.WorkflowAction

private typealias EnterPreviousStateUpdater =
  WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput>.Updater

internal class EnterPreviousState(
  private val hasPreviousState: HasPreviousOrderPaymentPostApprovedState
) : (EnterPreviousStateUpdater) -> Unit {
  override fun invoke(updater: EnterPreviousStateUpdater) {
    // Only the step is swapped back, and orderPaymentStateData is not restored along with it.
    updater.state = updater.state.copy(
      orderPaymentStateStep = hasPreviousState.previousStep
    )
  }
}
