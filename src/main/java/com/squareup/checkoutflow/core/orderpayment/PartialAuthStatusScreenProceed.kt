/*
 * A zero-argument callback that, when invoked, sends the workflow's proceedFromPartialAuthWarning
 * action, built with the stored tip behavior, to the render context's action sink.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

private typealias RenderContext = StatefulWorkflow<
  OrderPaymentPostApprovedProps,
  OrderPaymentPostApprovedState,
  OrderPaymentPostApprovedOutput,
  OrderPaymentRendering
  >.RenderContext

internal class PartialAuthStatusScreenProceed(
  private val renderContext: RenderContext,
  private val workflow: SposOrderPaymentPostApprovedDataWorkflow,
  private val tipBehavior: SposTipBehavior
) : () -> Unit {
  override fun invoke() {
    // The tip behavior is fixed when the callback is created.
    renderContext.actionSink.send(workflow.proceedFromPartialAuthWarning(tipBehavior))
  }
}
