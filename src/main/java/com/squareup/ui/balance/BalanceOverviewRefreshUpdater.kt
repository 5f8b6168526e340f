package com.squareup.ui.balance

import com.squareup.ui.balance.BalanceOverviewState.ShowingHomeScreen
import com.squareup.ui.balance.section.Section
import com.squareup.workflow1.WorkflowAction

/**
 * Refreshes the balance overview by bumping the id of [ShowingHomeScreen].
 *
 * The only state from which this transition can be performed is
 * [ShowingHomeScreen].
 */
internal object BalanceOverviewRefreshUpdater : (
  WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
) -> Unit {
  /**
   * Any state other than ShowingHomeScreen is left unchanged, so a refresh sent from elsewhere
   * does nothing. An id of 3 becomes 4.
   */
  override fun invoke(
    action: WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
  ) {
    (action.state as? ShowingHomeScreen)?.let { screenState ->
      action.state =
        screenState.copy(id = screenState.id + 1)
    }
  }
}
