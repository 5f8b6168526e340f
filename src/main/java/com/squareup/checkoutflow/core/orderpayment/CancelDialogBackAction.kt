/*
 * Turns the back button on the cancel-payment dialog into an action that restores the step saved
 * before the dialog opened, sent through the render context's action sink.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

/**
 * Goes back to the previous step stored in the current step.
 */
internal class CancelDialogBackAction(
  val context: StatefulWorkflow<OrderPaymentPostApprovedProps, OrderPaymentPostApprovedState, OrderPaymentPostApprovedOutput, OrderPaymentRendering>.RenderContext,
  val workflow: SposOrderPaymentPostApprovedDataWorkflow,
  val stateStep: OrderPaymentPostApprovedStateStep
) : () -> Unit {
  override fun invoke() {
    // The cast needs a step that stores a previous step; any other step throws ClassCastException.
    context.actionSink.send(
      workflow.enterPreviousState(stateStep as HasPreviousOrderPaymentPostApprovedState)
    )
  }
}
