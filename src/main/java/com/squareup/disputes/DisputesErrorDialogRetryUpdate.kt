/*
 * Workflow updater that returns the overview to DisputesLoaded, built from the previously fetched
 * response with the second argument set to true, so the earlier list is shown again.
 */
package com.squareup.disputes

import com.squareup.protos.client.cbms.GetDisputeSummaryAndListDisputesResponse
import com.squareup.workflow1.WorkflowAction

internal class DisputesErrorDialogRetryUpdate(
  private val previousResponse: GetDisputeSummaryAndListDisputesResponse
) : (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    action.state = DisputesState.OverviewState.DisputesLoaded(previousResponse, true)
  }
}
