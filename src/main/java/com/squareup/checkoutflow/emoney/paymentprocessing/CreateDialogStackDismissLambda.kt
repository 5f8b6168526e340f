/*
 * Wraps a prebuilt workflow action as a Unit callback, so each dismiss event from the dialog sends
 * that same action to the render context's sink.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction

/** Dismiss lambda for the dialog stack. */
internal class CreateDialogStackDismissLambda(
  private val context: StatefulWorkflow<EmoneyPaymentProcessingInput, EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val dismissAction: WorkflowAction<EmoneyPaymentProcessingInput, EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult>
) : (Unit) -> Unit {
  override fun invoke(p1: Unit) {
    // The action is fixed at construction, so repeated dismissals resend the identical action.
    context.actionSink.send(dismissAction)
  }
}
