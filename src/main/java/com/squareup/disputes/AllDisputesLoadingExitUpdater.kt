/*
 * Singleton update block that emits DisputesOutput.Exit and leaves state unchanged, identical in
 * effect to AllDisputesExitUpdater.
 */
package com.squareup.disputes

import com.squareup.workflow1.WorkflowAction

internal object AllDisputesLoadingExitUpdater :
    (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    updater.setOutput(DisputesOutput.Exit)
  }
}
