/*
 * Click handler with no arguments that sends a workflow action built from AllDisputesExitUpdater
 * to the render context's action sink, so the workflow emits DisputesOutput.Exit to its parent.
 */
package com.squareup.disputes

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class AllDisputesExitClick(
  private val context: StatefulWorkflow<DisputesProps, DisputesState, DisputesOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealDisputesWorkflow
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(workflow.action(
        update = AllDisputesExitUpdater
    ))
  }
}
