/*
 * Marks the disputes report as seen, then replaces state with what the workflow derives from the
 * newly loaded state, the starting payment token and analytics. The token is null unless the
 * current state is LoadingDisputes.
 */
package com.squareup.disputes

import com.squareup.workflow1.WorkflowAction

internal class RenderLoadingStateUpdate(
  private val workflow: RealDisputesWorkflow,
  private val state: DisputesState
) : (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    workflow.handlesDisputes.markReportSeen()
    // The starting payment token is only known while disputes are still loading.
    action.state =
      workflow.changeStateForPaymentTokenAfterLoadingDisputes(
          state,
          (action.state as? DisputesState.OverviewState.LoadingDisputes)?.startingPaymentToken,
          workflow.analytics
      )
  }
}
