/*
 * Retry handler for the error screen. It sends a workflow action that puts the workflow back into
 * a new LoadingDisputes state.
 */
package com.squareup.disputes

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class DisputesErrorScreenRetry(
  private val context: StatefulWorkflow<DisputesProps, DisputesState, DisputesOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealDisputesWorkflow
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(workflow.action(update = DisputesErrorScreenRetryUpdate))
  }
}
