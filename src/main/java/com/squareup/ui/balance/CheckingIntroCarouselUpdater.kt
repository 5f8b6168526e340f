/*
 * Puts the checking intro carousel over the home screen when the flag passed in is true. The home
 * screen is stored as previousState so that dismissing the carousel can return to it. If the flag
 * is false, or any state other than the home screen is current, nothing changes.
 */
package com.squareup.ui.balance

import com.squareup.ui.balance.BalanceOverviewState.ShowingCheckingInfoCarousel
import com.squareup.ui.balance.BalanceOverviewState.ShowingHomeScreen
import com.squareup.ui.balance.section.Section
import com.squareup.workflow1.WorkflowAction

/**
 * Shows the checking intro carousel over [ShowingHomeScreen]
 * when [shouldShowCheckingIntroCarousel] is set.
 */
internal class CheckingIntroCarouselUpdater(
  private val shouldShowCheckingIntroCarousel: Boolean
) : (
  WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
) -> Unit {
  override fun invoke(
    action: WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
  ) {
    (action.state as? ShowingHomeScreen)?.let { homeState ->
      if (shouldShowCheckingIntroCarousel) {
        action.state = ShowingCheckingInfoCarousel(previousState = homeState)
      }
    }
  }
}
