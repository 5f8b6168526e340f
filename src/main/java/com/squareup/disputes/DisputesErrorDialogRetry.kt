/*
 * Retry handler for the error dialog. It sends a workflow action that puts the previously fetched
 * disputes response back on screen.
 */
package com.squareup.disputes

import com.squareup.container.PosLayering
import com.squareup.protos.client.cbms.GetDisputeSummaryAndListDisputesResponse
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class DisputesErrorDialogRetry(
  private val context: StatefulWorkflow<DisputesProps, DisputesState, DisputesOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealDisputesWorkflow,
  private val previousResponse: GetDisputeSummaryAndListDisputesResponse
) : () -> Unit {
  override fun invoke() {
    // previousResponse is passed through unchanged, so the retry rebuilds the loaded view from
    // data already held rather than starting a fresh load.
    context.actionSink.send(
        workflow.action(
            update = DisputesErrorDialogRetryUpdate(previousResponse)
        )
    )
  }
}
