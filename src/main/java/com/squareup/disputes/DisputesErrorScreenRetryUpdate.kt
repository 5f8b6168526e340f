/*
 * Replaces the state with a LoadingDisputes built from its default arguments, rather than copying
 * anything from the previous state.
 */
package com.squareup.disputes

import com.squareup.workflow1.WorkflowAction

internal object DisputesErrorScreenRetryUpdate :
    (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    action.state = DisputesState.OverviewState.LoadingDisputes()
  }
}
