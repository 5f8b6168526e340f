/*
 * Gives callers a no-argument function. Each call wraps BalanceOverviewRefreshUpdater as an action
 * of the given workflow and sends it through the render context's action sink. The updater bumps
 * the home screen id only when the home screen is current.
 */
package com.squareup.ui.balance

import com.squareup.container.PosLayering
import com.squareup.ui.balance.section.Section
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * Triggers a refresh of the balance overview by sending
 * [BalanceOverviewRefreshUpdater] to the workflow.
 */
internal class BalanceOverviewRefreshAction(
  private val context: StatefulWorkflow<Section, BalanceOverviewState, BalanceOverviewOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: BalanceOverviewWorkflow
) : () -> Unit {

  override fun invoke() {
    context.actionSink.send(
      workflow.action(update = BalanceOverviewRefreshUpdater)
    )
  }
}
