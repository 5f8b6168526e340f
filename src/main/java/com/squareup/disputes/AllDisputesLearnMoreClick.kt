/*
 * Click handler that sends a prebuilt RealDisputesWorkflow.Action.LearnMoreClicked, carrying the
 * workflow's analytics and browser launcher, to the action sink instead of wrapping an updater in
 * workflow.action.
 */
package com.squareup.disputes

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow

internal class AllDisputesLearnMoreClick(
  private val context: StatefulWorkflow<DisputesProps, DisputesState, DisputesOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealDisputesWorkflow
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(RealDisputesWorkflow.Action.LearnMoreClicked(
        workflow.analytics,
        workflow.browserLauncher
    ))
  }
}
