/*
 * A zero-argument callback that, when invoked, sends the action from enterCancelPaymentDialog() to
 * the render context's action sink.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

private typealias PartialAuthCancelRenderContext = StatefulWorkflow<
  OrderPaymentPostApprovedProps,
  OrderPaymentPostApprovedState,
  OrderPaymentPostApprovedOutput,
  OrderPaymentRendering
  >.RenderContext

internal class PartialAuthStatusScreenCancel(
  private val renderContext: PartialAuthCancelRenderContext,
  private val workflow: SposOrderPaymentPostApprovedDataWorkflow
) : () -> Unit {
  override fun invoke() {
    // enterCancelPaymentDialog() is called on each invoke rather than once at construction.
    renderContext.actionSink.send(workflow.enterCancelPaymentDialog())
  }
}
