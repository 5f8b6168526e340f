/*
 * Moves the flow into the buyer language selection step and leaves the rest of the state data
 * unchanged.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.BuyerLanguageSelection
import com.squareup.workflow1.WorkflowAction

private typealias EnterBuyerLanguageSelectionUpdater =
  WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput>.Updater

internal object EnterBuyerLanguageSelection : (EnterBuyerLanguageSelectionUpdater) -> Unit {
  override fun invoke(updater: EnterBuyerLanguageSelectionUpdater) {
    // The current step is passed into the new step, so the step being left is carried along with
    // it.
    updater.state = updater.state.copy(
      orderPaymentStateStep = BuyerLanguageSelection(updater.state.orderPaymentStateStep)
    )
  }
}
