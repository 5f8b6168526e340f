/*
 * Adapts a Unit callback so that it sends the workflow's success-output action through the render
 * context's action sink.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class RenderOutputSuccessLambda(
  private val context: StatefulWorkflow<EmoneyPaymentProcessingInput, EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealEmoneyPaymentProcessingWorkflow
) : (Unit) -> Unit {
  override fun invoke(p1: Unit) {
    // A fresh action is requested from the workflow on each invocation rather than cached.
    context.actionSink.send(workflow.setOutputSuccess())
  }
}
