/*
 * Turns each result of the add money flow into a change of the balance overview state. Showing
 * deposit settings navigates there and exits with an Exit output. Success goes back to the
 * previous state with true, and every other unmatched result goes back with false. A request to
 * add a funding source swaps in debit card linking.
 */
package com.squareup.ui.balance

import com.squareup.balance.transferin.AddMoneyResult
import com.squareup.debitcard.LinkDebitCardProps
import com.squareup.ui.balance.section.Section
import com.squareup.workflow1.WorkflowAction

/**
 * Workflow action applied when the add money flow emits an [AddMoneyResult].
 */
internal class AddMoneyResultUpdater(
  private val addMoneyResult: AddMoneyResult,
  private val workflow: BalanceOverviewWorkflow
) : WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>() {

  override fun Updater.apply() {
    when (addMoneyResult) {
      AddMoneyResult.ShowDepositSettings -> {
        workflow.navigateToDepositSettings()
        setOutput(BalanceOverviewOutput.Exit)
      }
      AddMoneyResult.MoneyAddedSuccessfully -> workflow.goToPreviousState(this, true)
      AddMoneyResult.GoToAddFundingSource -> {
        // With no previous state the action leaves the state as it is, so nothing happens.
        state.previousState?.let {
          state =
            BalanceOverviewState.LinkingDebitCard(it, LinkDebitCardProps.StartWithPrepareToLinkCard(true))
        }
      }
      else -> workflow.goToPreviousState(this, false)
    }
  }
}
