/*
 * Click handler that sends an action built from DisputesDetailLoaderUpdater with the given
 * DisputesLoader; the loader is queried only when the action runs, so the state reflects its
 * latest response then, not at construction.
 */
package com.squareup.disputes

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

internal class DisputesDetailLoaderClick(
  private val context: StatefulWorkflow<DisputesProps, DisputesState, DisputesOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: RealDisputesWorkflow,
  private val disputesLoader: DisputesLoader
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(workflow.action(
        update = DisputesDetailLoaderUpdater(
            disputesLoader = disputesLoader
        )
    ))
  }
}
