/*
 * Singleton update block that emits DisputesOutput.Exit as the workflow's output and leaves the
 * current state untouched.
 */
package com.squareup.disputes

import com.squareup.workflow1.WorkflowAction

internal object AllDisputesExitUpdater :
    (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    updater.setOutput(DisputesOutput.Exit)
  }
}
