/*
 * Back-navigation callback usable wherever a no-argument function is expected: invoking it sends
 * BackFromChallengeSummary to the disputes workflow's action sink.
 */
package com.squareup.disputes

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

class BackFromSummaryScreen(
  private val context: StatefulWorkflow<DisputesProps, DisputesState, DisputesOutput,
    Map<PosLayering, Screen<*, *>>>.RenderContext
) : () -> Unit {
  /**
   * Each call sends through the render context captured at construction.
   */
  override fun invoke() =
    context.actionSink.send(RealDisputesWorkflow.Action.BackFromChallengeSummary)
}
