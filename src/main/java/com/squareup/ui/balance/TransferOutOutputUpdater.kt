/*
 * Applies the output of the transfer out flow to the balance overview state. Cancel and completion
 * both return to the previous state, with false and true. Link requests replace the state with a
 * linking state built on the previous state. The card upsell returns with success and also emits
 * SelectManageSquareCard.
 */
package com.squareup.ui.balance

import com.squareup.balance.transferout.TransferOutOutput
import com.squareup.ui.balance.section.Section
import com.squareup.workflow1.WorkflowAction

/**
 * Workflow action applied when the transfer out flow emits a [TransferOutOutput].
 */
internal class TransferOutOutputUpdater(
  private val transferOutOutput: TransferOutOutput,
  private val workflow: BalanceOverviewWorkflow,
  private val renderState: BalanceOverviewState
) : WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>() {

  override fun Updater.apply() {
    when (transferOutOutput) {
      TransferOutOutput.TransferCanceled -> workflow.goToPreviousState(this, false)
      TransferOutOutput.TransferCompleted -> workflow.goToPreviousState(this, true)
      is TransferOutOutput.LinkBankAccount -> {
        // When there is no previous state, neither link request changes the state.
        state.previousState?.let {
          state = workflow.linkingBankAccount(
            it,
            transferOutOutput.instantPayoutIntent,
            (renderState as BalanceOverviewState.TransferringOut).transferOutProps.instantDepositSnapshot
          )
        }
      }
      TransferOutOutput.LinkDebitCard -> {
        state.previousState?.let { state = workflow.linkingDebitCard(it) }
      }
      TransferOutOutput.UpsellSquareCard -> {
        // The state goes back first, and the output is then set in the same action.
        workflow.goToPreviousState(this, true)
        setOutput(BalanceOverviewOutput.SelectManageSquareCard)
      }
    }
  }
}
