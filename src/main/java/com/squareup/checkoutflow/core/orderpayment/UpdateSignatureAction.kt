/*
 * Inside an action's updater, stores a new signature in the current signature step.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.signature.SignatureAsJson
import com.squareup.workflow1.WorkflowAction

private class UpdateSignatureAction(
  val signature: SignatureAsJson
) : (WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput>.Updater) -> Unit {
  override fun invoke(
    action: WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput>.Updater
  ): Unit = with(action) {
    // The current step must be CollectingSignature; any other step throws ClassCastException. Only
    // the signature field changes.
    state = state.copy(
      orderPaymentStateStep = (state.orderPaymentStateStep as OrderPaymentPostApprovedStateStep.CollectingSignature).copy(
        signature = signature
      )
    )
  }
}
