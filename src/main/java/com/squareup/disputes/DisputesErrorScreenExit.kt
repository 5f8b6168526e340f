/*
 * Exit handler for the error screen. Invoking it sends a workflow action that only emits
 * DisputesOutput.Exit to the parent, so the state itself is left unchanged.
 */
package com.squareup.disputes

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class DisputesErrorScreenExit(
  private val context: StatefulWorkflow<DisputesProps, DisputesState, DisputesOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealDisputesWorkflow
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(workflow.action(update = DisputesErrorScreenExitUpdate))
  }
}
