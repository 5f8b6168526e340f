/*
 * Gives callers a no-argument function. Each call wraps BalanceOverviewExitUpdater in an action of
 * the given workflow and sends it through the render context's action sink, where the updater
 * emits the exit output.
 */
package com.squareup.ui.balance

import com.squareup.container.PosLayering
import com.squareup.ui.balance.section.Section
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Completely exits the flow by sending [BalanceOverviewExitUpdater]
 * to the [BalanceOverviewWorkflow].
 */
internal class BalanceOverviewExitAction(
  private val context: StatefulWorkflow<Section, BalanceOverviewState, BalanceOverviewOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: BalanceOverviewWorkflow
) : () -> Unit {

  override fun invoke() {
    context.actionSink.send(
      workflow.action(update = BalanceOverviewExitUpdater)
    )
  }
}
