/*
 * Replaces the state with whatever DisputesLoader.latestResponseState returns when the action is
 * applied; this updater adds no logic of its own and emits no output.
 */
package com.squareup.disputes

import com.squareup.workflow1.WorkflowAction

internal class DisputesDetailLoaderUpdater(
  private val disputesLoader: DisputesLoader
) : (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    updater.state = disputesLoader.latestResponseState()
  }
}
