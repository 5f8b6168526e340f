/*
 * Click handler that sends an action built from AllDisputesLoadingExitUpdater to the action sink;
 * that updater emits DisputesOutput.Exit without changing state, just as the overview exit does.
 */
package com.squareup.disputes

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class AllDisputesLoadingExitClick(
  private val context: StatefulWorkflow<DisputesProps, DisputesState, DisputesOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealDisputesWorkflow
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(workflow.action(
        update = AllDisputesLoadingExitUpdater
    ))
  }
}
