package com.squareup.ui.balance

import com.squareup.noho.Badge
import com.squareup.ui.balance.BalanceOverviewState.ShowingHomeScreen
import com.squareup.ui.balance.section.Section
import com.squareup.util.Optional
import com.squareup.workflow1.WorkflowAction

/**
 * Sets the badge shown on [ShowingHomeScreen].
 *
 * The only state from which this transition can be performed is
 * [ShowingHomeScreen].
 */
internal class BalanceOverviewBadgeUpdater(
  private val badge: Optional<Badge>
) : (
  WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
) -> Unit {
  /**
   * An empty Optional clears the badge by storing null. Outside ShowingHomeScreen the state is
   * left unchanged, so the badge is dropped, not kept for later.
   */
  override fun invoke(
    action: WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
  ) {
    (action.state as? ShowingHomeScreen)?.let { screenState ->
      action.state = screenState.copy(badge = badge.valueOrNull)
    }
  }
}
