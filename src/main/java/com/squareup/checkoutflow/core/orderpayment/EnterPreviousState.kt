package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.WorkflowAction

private typealias Updater =
  WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput>.Updater

private class EnterPreviousState(
  private val hasPreviousState: HasPreviousOrderPaymentPostApprovedState
) : (Updater) -> Unit {
  /**
   * Restores the step held by hasPreviousState and discards the current one. State data is kept.
   */
  override fun invoke(updater: Updater) {
    updater.state = updater.state.copy(
      orderPaymentStateStep = hasPreviousState.previousStep
    )
  }
}
