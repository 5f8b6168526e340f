/*
 * Emits the exit output without reading or changing the state.
 */
package com.squareup.ui.balance

import com.squareup.ui.balance.section.Section
import com.squareup.workflow1.WorkflowAction

/**
 * Exits the entire workflow by emitting [BalanceOverviewOutput.Exit].
 */
internal object BalanceOverviewExitUpdater : (
  WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
) -> Unit {
  /**
   * Nothing is checked here, so the output is set even while a sub-flow state is current.
   */
  override fun invoke(
    action: WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
  ) {
    action.setOutput(BalanceOverviewOutput.Exit)
  }
}
