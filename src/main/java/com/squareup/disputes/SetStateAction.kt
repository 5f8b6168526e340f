/*
 * Updater callback that replaces the workflow state with the state captured at construction,
 * ignoring the current one.
 */
package com.squareup.disputes

import com.squareup.workflow1.WorkflowAction

class SetStateAction(private val state: DisputesState) :
  (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    action.state = state
  }
}
