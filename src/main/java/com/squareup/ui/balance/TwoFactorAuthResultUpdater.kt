package com.squareup.ui.balance

import com.squareup.balance.core.twofactorauth.BalanceTwoFactorAuthResult
import com.squareup.ui.balance.section.Section
import com.squareup.workflow1.WorkflowAction

/**
 * Workflow action that returns to the home screen after the account and routing two-factor flow,
 * refreshing it when the two-factor process completed.
 */
private class TwoFactorAuthResultUpdater(
  private val output: BalanceTwoFactorAuthResult
) : WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>() {

  override fun Updater.apply() {
    // A result that arrives in any other state is ignored and leaves the state untouched.
    val showingAccountDetail = state as? BalanceOverviewState.ShowingAccountAndRoutingTwoFactor
    if (showingAccountDetail != null) {
      // Back restores the previous screen without refreshing; only a completed two-factor process
      // sets isRefreshing to true.
      state = when (output) {
        BalanceTwoFactorAuthResult.Back -> showingAccountDetail.previousState.copy(
          isRefreshing = false
        )
        BalanceTwoFactorAuthResult.TwoFactorCompleted -> showingAccountDetail.previousState.copy(
          isRefreshing = true
        )
      }
    }
  }
}
