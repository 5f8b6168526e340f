package com.squareup.checkoutflow.core.orderpayment

import com.squareup.buyer.language.BuyerLanguageSelectionOutput
import com.squareup.workflow1.WorkflowAction

/**
 * If the language select was cancelled, the buyer locale from the props is kept. If a new locale
 * was selected, that locale is used. Either way the buyer locale is updated from the
 * [OrderPaymentPostApprovedStateStep.BuyerLanguageSelection] step.
 */
internal class BuyerLanguageOutputToAction(
  val props: OrderPaymentPostApprovedProps,
  val workflow: SposOrderPaymentPostApprovedDataWorkflow,
  val stateStep: OrderPaymentPostApprovedStateStep
) : (BuyerLanguageSelectionOutput) -> WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput> {
  override fun invoke(
    output: BuyerLanguageSelectionOutput
  ): WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput> {
    // The when has no else branch, so a new output subtype will not compile until it is handled
    // here.
    val newLocale = when (output) {
      is BuyerLanguageSelectionOutput.LanguageSelected -> output.locale
      BuyerLanguageSelectionOutput.ExitLanguageSelection -> props.buyerLocale
    }
    // Only build this for a BuyerLanguageSelection step. Any other step fails the cast with
    // ClassCastException before an action is made.
    return workflow.updateBuyerLocale(
      stateStep as OrderPaymentPostApprovedStateStep.BuyerLanguageSelection,
      newLocale
    )
  }
}
