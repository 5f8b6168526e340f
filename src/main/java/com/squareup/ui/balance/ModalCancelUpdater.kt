package com.squareup.ui.balance

import com.squareup.ui.balance.section.Section
import com.squareup.workflow1.WorkflowAction

/**
 * Workflow action that returns to the previous state after a modal was cancelled.
 */
private class ModalCancelUpdater(
  private val workflow: BalanceOverviewWorkflow,
) : WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>() {

  /**
   * Passes false, matching the cancel and back branches of other updaters.
   */
  override fun Updater.apply() { workflow.goToPreviousState(this, false) }
}
