/*
 * Moves from EditingPackage to ConfirmDeletePackage. It carries over the package index and invoice
 * template, so a later delete knows which package to remove.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State.ConfirmDeletePackage
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State.EditingPackage
import com.squareup.workflow1.WorkflowAction

internal object ConfirmDeletePackageUpdater :
  (WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater
  ) {
    val state = updater.state
    // From any other state this is a no-op: nothing changes and no output is set.
    if (state !is EditingPackage) return

    updater.state =
      ConfirmDeletePackage(state.index, state.invoiceTemplate)
  }
}
