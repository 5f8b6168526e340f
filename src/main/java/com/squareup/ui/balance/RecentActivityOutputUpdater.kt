/*
 * Handles recent activity outputs in two ways. Viewing all activity emits SelectUnifiedActivity
 * from any state. Viewing a single activity opens a transfer reports detail state over the current
 * home screen, carrying the props from the output.
 */
package com.squareup.ui.balance

import com.squareup.ui.balance.BalanceOverviewState.ShowingHomeScreen
import com.squareup.ui.balance.BalanceOverviewState.ShowingTransferReportsDetail
import com.squareup.ui.balance.recentactivity.BalanceRecentActivityOutput
import com.squareup.ui.balance.section.Section
import com.squareup.workflow1.WorkflowAction

/**
 * Handles [BalanceRecentActivityOutput]s from the recent activity section.
 */
internal class RecentActivityOutputUpdater(
  private val output: BalanceRecentActivityOutput
) : (
  WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
) -> Unit {
  override fun invoke(
    action: WorkflowAction<Section, BalanceOverviewState, BalanceOverviewOutput>.Updater
  ) {
    // A single-activity output that arrives while another state is current is dropped, with no
    // state change and no output.
    when (output) {
      BalanceRecentActivityOutput.ViewAllActivity -> {
        action.setOutput(BalanceOverviewOutput.SelectUnifiedActivity)
      }
      is BalanceRecentActivityOutput.ViewSingleActivity -> {
        (action.state as? ShowingHomeScreen)?.let { screenState ->
          action.state =
            ShowingTransferReportsDetail(
                screenState,
                output.transferReportsDetailProps
            )
        }
      }
    }
  }
}
