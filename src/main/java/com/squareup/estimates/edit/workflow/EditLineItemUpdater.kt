/*
 * Forwards a line-item edit request from package editing to the parent as EditLineItem output,
 * carrying the same index. State is left as it is.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output.EditLineItem
import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint")
internal class EditLineItemUpdater(
  private val output: EditPackageOutput
) : (WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater
  ) {
    // The cast throws ClassCastException for any other EditPackageOutput, so this updater must
    // only be built from an EditLineItem output.
    updater.setOutput(EditLineItem((output as EditPackageOutput.EditLineItem).index))
  }
}
