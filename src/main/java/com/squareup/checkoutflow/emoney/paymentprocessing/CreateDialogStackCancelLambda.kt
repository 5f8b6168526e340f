/*
 * Turns dismissal of the cancel dialog into a workflow action that re-enters the kept processing
 * state, tagged with a reason string, and sends it through the render context's action sink.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class CreateDialogStackCancelLambda(
  private val context: StatefulWorkflow<EmoneyPaymentProcessingInput, EmoneyPaymentProcessingState, EmoneyPaymentProcessingResult, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealEmoneyPaymentProcessingWorkflow,
  private val keepState: EmoneyPaymentProcessingState
) : (Unit) -> Unit {
  /**
   * The Unit argument is ignored, and each call sends one new action.
   */
  override fun invoke(p1: Unit) {
    context.actionSink
        .send(
            workflow.performEnterState(
                keepState,
                "User dismissed cancel dialog"
            )
        )
  }
}
