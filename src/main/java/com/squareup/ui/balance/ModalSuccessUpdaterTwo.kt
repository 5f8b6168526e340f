package com.squareup.ui.balance

import com.squareup.ui.balance.section.Section
import com.squareup.workflow1.WorkflowAction

/**
 * Workflow action that returns to the previous state after a modal finished successfully.
 */
private class ModalSuccessUpdaterTwo(
  private val workflow: BalanceOverviewWorkflow,
) : WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>() {

  /**
   * Same behaviour as ModalSuccessUpdater: return to the previous state, passing true.
   */
  override fun Updater.apply() { workflow.goToPreviousState(this, true) }
}
