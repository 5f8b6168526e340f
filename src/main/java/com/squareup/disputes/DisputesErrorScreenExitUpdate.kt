/*
 * Stateless updater that only emits DisputesOutput.Exit. Because it holds no data, it is a single
 * shared object.
 */
package com.squareup.disputes

import com.squareup.workflow1.WorkflowAction

internal object DisputesErrorScreenExitUpdate :
    (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    action.setOutput(DisputesOutput.Exit)
  }
}
