/*
 * Inside an action's updater, returns from the language picker to the step saved in it and emits
 * the chosen locale.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.WorkflowAction
import java.util.Locale

private class UpdateBuyerLocaleAction(
  val hasPreviousState: OrderPaymentPostApprovedStateStep.BuyerLanguageSelection,
  val updatedBuyerLocale: Locale
) : (WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput>.Updater) -> Unit {
  override fun invoke(
    action: WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput>.Updater
  ): Unit = with(action) {
    // Builds a fresh state from the previous step and the unchanged data, same as copying the
    // step.
    state = OrderPaymentPostApprovedState(hasPreviousState.previousStep, state.orderPaymentStateData)
    // The parent receives the locale and is expected to send it back in props.
    setOutput(OrderPaymentPostApprovedOutput.BuyerLocaleUpdated(updatedBuyerLocale))
  }
}
