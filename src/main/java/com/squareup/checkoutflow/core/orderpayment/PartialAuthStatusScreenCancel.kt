package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

private typealias RenderContext = StatefulWorkflow<
  OrderPaymentPostApprovedProps,
  OrderPaymentPostApprovedState,
  OrderPaymentPostApprovedOutput,
  OrderPaymentRendering
  >.RenderContext

/**
 * Cancelling from the partial-auth status screen opens the cancel-payment dialog rather than
 * cancelling at once.
 */
private class PartialAuthStatusScreenCancel(
  private val renderContext: RenderContext,
  private val workflow: SposOrderPaymentPostApprovedDataWorkflow
) : () -> Unit {
  override fun invoke() {
    renderContext.actionSink.send(workflow.enterCancelPaymentDialog())
  }
}
