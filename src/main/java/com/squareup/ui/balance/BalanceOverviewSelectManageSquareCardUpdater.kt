/*
 * Emits SelectManageSquareCard as the workflow output from any state, without changing the state.
 * A ManageSquareCardClicked section click produces the same output.
 */
package com.squareup.ui.balance

import com.squareup.ui.balance.section.Section
import com.squareup.workflow1.WorkflowAction

/**
 * Emits [BalanceOverviewOutput.SelectManageSquareCard].
 */
internal object BalanceOverviewSelectManageSquareCardUpdater : (
  WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
) -> Unit {
  override fun invoke(
    action: WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
  ) {
    action.setOutput(BalanceOverviewOutput.SelectManageSquareCard)
  }
}
