/*
 * Applies the output of the instrument changed flow to the balance overview state. Cancel returns
 * to the previous state without success. Continue moves on to the next state stored in the
 * InstrumentChanged state. Linking a different account navigates to deposit settings and exits.
 */
package com.squareup.ui.balance

import com.squareup.instantdeposit.InstrumentChangedOutput
import com.squareup.ui.balance.section.Section
import com.squareup.workflow1.WorkflowAction

/**
 * Workflow action applied when the instrument changed flow emits an [InstrumentChangedOutput].
 */
internal class InstrumentChangedUpdater(
  private val instrumentChangedOutput: InstrumentChangedOutput,
  private val workflow: BalanceOverviewWorkflow
) : WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>() {

  override fun Updater.apply() {
    when (instrumentChangedOutput) {
      InstrumentChangedOutput.Cancel -> {
        workflow.goToPreviousState(this, false)
      }
      InstrumentChangedOutput.Continue -> {
        // If the current state is not InstrumentChanged, return ends the action with the state and
        // output unchanged.
        val instrumentChangedState: BalanceOverviewState.InstrumentChanged =
          state as? BalanceOverviewState.InstrumentChanged ?: return
        state = instrumentChangedState.nextState
      }
      InstrumentChangedOutput.LinkADifferentAccount -> {
        workflow.navigateToDepositSettings()
        setOutput(BalanceOverviewOutput.Exit)
      }
    }
  }
}
