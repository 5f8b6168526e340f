/*
 * Moves the flow to its finished step, recording whether a timeout occurred and the signature, if
 * any, while other state data is kept.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.checkoutflow.core.orderpayment.OrderPaymentPostApprovedStateStep.Finished
import com.squareup.signature.SignatureAsJson
import com.squareup.workflow1.WorkflowAction

private typealias EnterFinishedStateUpdater =
  WorkflowAction<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput>.Updater

internal class EnterFinishedState(
  private val timeoutOccurred: Boolean,
  private val signature: SignatureAsJson?
) : (EnterFinishedStateUpdater) -> Unit {

  override fun invoke(updater: EnterFinishedStateUpdater) {
    // signature is nullable and is stored as given, so a null passes straight into Finished.
    updater.state = updater.state.copy(
      orderPaymentStateStep = Finished(
          timeoutOccurred,
          signature = signature
      )
    )
  }
}
