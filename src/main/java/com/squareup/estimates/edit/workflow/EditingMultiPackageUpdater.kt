/*
 * Stateless updater that replaces whatever state subtype is current; it sets no output and never
 * reads props.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State.EditingMultiPackageEstimate
import com.squareup.workflow1.WorkflowAction

/**
 * Returns to editing the multi-package estimate, keeping the current invoice template.
 */
internal object EditingMultiPackageUpdater :
  (WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater
  ) {
    // invoiceTemplate is read from the base State type, so this works from any subtype.
    updater.state =
      EditingMultiPackageEstimate(
        updater.state.invoiceTemplate
      )
  }
}
