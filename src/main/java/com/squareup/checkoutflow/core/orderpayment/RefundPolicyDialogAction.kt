package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

/**
 * Enters the refund policy dialog for the business collecting the signature, with the given
 * policy text.
 */
internal class RefundPolicyDialogAction(
  val context: StatefulWorkflow<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput, OrderPaymentRendering>.RenderContext,
  val workflow: SposOrderPaymentPostApprovedDataWorkflow,
  val stateStep: OrderPaymentPostApprovedStateStep,
  val policyText: String
) : () -> Unit {
  override fun invoke() {
    // Only valid while the step is CollectingSignature, or the cast throws. The business name
    // comes from that step, not from props.
    context.actionSink.send(
      workflow.enterRefundPolicyDialog(
        (stateStep as OrderPaymentPostApprovedStateStep.CollectingSignature).businessName,
        policyText
      )
    )
  }
}
