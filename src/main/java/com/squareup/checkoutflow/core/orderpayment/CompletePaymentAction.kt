package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedOutput.AutoCompleteTimeout
import com.squareup.workflow1.WorkflowAction

private typealias CompletePaymentActionUpdater =
  WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput>.Updater

internal class CompletePaymentAction(
  private val props: OrderPaymentPostApprovedProps,
  private val timeoutOccurred: Boolean,
) : (CompletePaymentActionUpdater) -> Unit {
  override fun invoke(updater: CompletePaymentActionUpdater) {
    val completePaymentAction = props.rendering.completePayment
    // Payment completion runs with the rendering's request parameters on every call, and AutoCompleteTimeout is emitted only after it, and
    // only when timeoutOccurred is set.
    completePaymentAction.invoke(props.rendering.completePaymentRequestParameters)
    if (timeoutOccurred) {
      updater.setOutput(AutoCompleteTimeout)
    }
  }
}
