package com.squareup.ui.balance

import com.squareup.ui.balance.BalanceOverviewState.ShowingCheckingInfoCarousel
import com.squareup.ui.balance.section.Section
import com.squareup.workflow1.WorkflowAction

/**
 * Records that the carousel was shown and returns to the state it was shown over.
 */
internal class CarouselDismissUpdater(
  private val workflow: BalanceOverviewWorkflow
) : (
  WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
) -> Unit {
  override fun invoke(
    action: WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
  ) {
    // This runs before the state check, so the carousel is recorded as shown even when no
    // ShowingCheckingInfoCarousel state is there to restore.
    workflow.carouselVisibility.carouselShown()

    (action.state as? ShowingCheckingInfoCarousel)?.let { carouselState ->
      action.state = carouselState.previousState
    }
  }
}
