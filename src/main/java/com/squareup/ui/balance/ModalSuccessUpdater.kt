package com.squareup.ui.balance

import com.squareup.ui.balance.section.Section
import com.squareup.workflow1.WorkflowAction

/**
 * Workflow action that returns to the previous state after a modal finished successfully.
 */
private class ModalSuccessUpdater(
  private val workflow: BalanceOverviewWorkflow,
) : WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>() {

  /**
   * Passes true, the same flag other updaters use after a flow completes.
   */
  override fun Updater.apply() { workflow.goToPreviousState(this, true) }
}
