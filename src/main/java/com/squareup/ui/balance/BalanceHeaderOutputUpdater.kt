/*
 * Turns each balance header output into a state change or a workflow output. Exit emits
 * BalanceOverviewOutput.Exit whatever the current state is. Every other branch acts only when the
 * current state is the home screen. It then either bumps the screen's id or moves to a transfer,
 * instrument-changed or linking state that keeps the home screen along with the props carried by
 * the output.
 */
package com.squareup.ui.balance

import com.squareup.ui.balance.BalanceOverviewState.InstrumentChanged
import com.squareup.ui.balance.BalanceOverviewState.LinkingBankAccount
import com.squareup.ui.balance.BalanceOverviewState.LinkingDebitCard
import com.squareup.ui.balance.BalanceOverviewState.ShowingHomeScreen
import com.squareup.ui.balance.BalanceOverviewState.TransferringIn
import com.squareup.ui.balance.BalanceOverviewState.TransferringOut
import com.squareup.ui.balance.header.BalanceHeaderOutput
import com.squareup.ui.balance.section.Section
import com.squareup.workflow1.WorkflowAction

/**
 * Handles [BalanceHeaderOutput]s from the balance header.
 *
 * Any state transitions generated from these outputs
 * require [ShowingHomeScreen] to be the currentState.
 */
internal class BalanceHeaderOutputUpdater(
  private val output: BalanceHeaderOutput
) : (
  WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
) -> Unit {
  override fun invoke(
    action: WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
  ) {
    // Branches are tested in order and the first match wins; an output that matches none of them
    // changes nothing.
    when {
      // Retry keeps the screen but raises its id by one, so an id of 3 becomes 4 and the new state
      // differs from the old one.
      output == BalanceHeaderOutput.Retry -> {
        (action.state as? ShowingHomeScreen)?.let { screenState ->
          action.state =
            screenState.copy(id = screenState.id + 1)
        }
      }

      output == BalanceHeaderOutput.Exit -> {
        action.setOutput(BalanceOverviewOutput.Exit)
      }

      output is BalanceHeaderOutput.TransferIn -> {
        (action.state as? ShowingHomeScreen)?.let { screenState ->
          action.state =
            TransferringIn(screenState, output.addMoneyProps)
        }
      }

      output is BalanceHeaderOutput.TransferOut -> {
        (action.state as? ShowingHomeScreen)?.let { screenState ->
          action.state =
            TransferringOut(screenState, output.transferOutProps)
        }
      }

      // The outer state and the nested TransferringOut take the same home screen, so the
      // instrument-changed state carries a transfer-out state already built from the same
      // transferOutProps.
      output is BalanceHeaderOutput.ShowInstrumentChanged -> {
        (action.state as? ShowingHomeScreen)?.let { screenState ->
          action.state =
            InstrumentChanged(
                screenState,
                TransferringOut(screenState, output.transferOutProps),
                output.instrumentChangedProps
            )
        }
      }

      output is BalanceHeaderOutput.LinkBankAccount -> {
        (action.state as? ShowingHomeScreen)?.let { screenState ->
          action.state = LinkingBankAccount(screenState, output.linkBankAccountProps)
        }
      }

      output is BalanceHeaderOutput.LinkDebitCard -> {
        (action.state as? ShowingHomeScreen)?.let { screenState ->
          action.state = LinkingDebitCard(screenState, output.linkDebitCardProps)
        }
      }
    }
  }
}
