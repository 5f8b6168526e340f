/*
 * Update block that sets the state to OverviewState.LoadingMoreDisputes, pairing the previously
 * received summary-and-list response with the cursor chosen by the view; both values are fixed at
 * construction.
 */
package com.squareup.disputes

import com.squareup.protos.client.cbms.GetDisputeSummaryAndListDisputesResponse
import com.squareup.workflow1.WorkflowAction

internal class AllDisputesLoadingMoreUpdater(
  private val response: GetDisputeSummaryAndListDisputesResponse,
  private val cursor: Int
) : (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    updater.state = DisputesState.OverviewState.LoadingMoreDisputes(
        response,
        cursor
    )
  }
}
