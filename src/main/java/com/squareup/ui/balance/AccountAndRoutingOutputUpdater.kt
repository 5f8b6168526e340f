/*
 * Applies an account-and-routing section output to the balance overview state. A two-factor
 * request moves to a two-factor state that keeps the current home screen, and a finished
 * two-factor refresh clears the loading flag on the home screen. When any other state is current,
 * the updater does nothing.
 */
package com.squareup.ui.balance

import com.squareup.ui.balance.BalanceOverviewState.ShowingAccountAndRoutingTwoFactor
import com.squareup.ui.balance.BalanceOverviewState.ShowingHomeScreen
import com.squareup.ui.balance.accountandrouting.AccountAndRoutingSectionOutput
import com.squareup.ui.balance.section.Section
import com.squareup.workflow1.WorkflowAction

/**
 * Handles [AccountAndRoutingSectionOutput]s from the account and routing section.
 * Transitions only happen while the currentState is [ShowingHomeScreen].
 */
internal class AccountAndRoutingOutputUpdater(
  private val output: AccountAndRoutingSectionOutput
) : (
  WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
) -> Unit {
  override fun invoke(
    action: WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
  ) {
    (action.state as? ShowingHomeScreen)?.let { screenState ->
      action.state = when (output) {
        is AccountAndRoutingSectionOutput.ShowTwoFactorModal ->
          ShowingAccountAndRoutingTwoFactor(screenState)
        // Copying keeps every other home screen field and sets only isLoading to false.
        AccountAndRoutingSectionOutput.HandledTwoFactorDataRefresh ->
          screenState.copy(isLoading = false)
      }
    }
  }
}
