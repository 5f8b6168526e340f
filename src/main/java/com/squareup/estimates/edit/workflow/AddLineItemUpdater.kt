/*
 * Stateless updater that only emits the AddLineItem output and leaves state untouched, so the
 * parent workflow decides how a line item is added.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output.AddLineItem
import com.squareup.workflow1.WorkflowAction

internal object AddLineItemUpdater :
  (WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater
  ) {
    // No state change happens here, and props are not read.
    updater.setOutput(AddLineItem)
  }
}
