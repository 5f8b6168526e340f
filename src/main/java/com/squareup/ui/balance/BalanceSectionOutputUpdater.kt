/*
 * Translates each balance section click into a workflow output, one output per click type, and
 * never changes the state.
 */
package com.squareup.ui.balance

import com.squareup.ui.balance.section.BalanceSectionOutput
import com.squareup.ui.balance.section.Section
import com.squareup.workflow1.WorkflowAction

/**
 * Maps clicks on the balance sections, ie. 'Savings', 'Capital', 'Disputes',
 * to the matching [BalanceOverviewOutput].
 */
internal class BalanceSectionOutputUpdater(
  private val output: BalanceSectionOutput
) : (
  WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
) -> Unit {
  override fun invoke(
    action: WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
  ) {
    // The when is used as an expression, so it must cover every BalanceSectionOutput, and a new
    // click type fails to compile until it is mapped here. UnifiedActivityClicked maps to the same
    // output as viewing all recent activity.
    action.setOutput(when (output) {
      BalanceSectionOutput.UnifiedActivityClicked -> BalanceOverviewOutput.SelectUnifiedActivity
      BalanceSectionOutput.ManageSquareCardClicked -> BalanceOverviewOutput.SelectManageSquareCard
      BalanceSectionOutput.CapitalFlexLoanClicked -> BalanceOverviewOutput.SelectCapitalFlexLoan
      BalanceSectionOutput.SavingsClicked -> BalanceOverviewOutput.SelectSavings
      BalanceSectionOutput.DisputesClicked -> BalanceOverviewOutput.SelectDisputes
    })
  }
}
