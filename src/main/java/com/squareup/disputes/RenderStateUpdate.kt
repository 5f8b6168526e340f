/*
 * Replaces the workflow state outright with the given DisputesState, emitting no output and doing
 * nothing else.
 */
package com.squareup.disputes

import com.squareup.workflow1.WorkflowAction

internal class RenderStateUpdate(private val state: DisputesState) :
    (WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<DisputesProps, DisputesState, DisputesOutput>.Updater) {
    action.state = state
  }
}
