/*
 * Merges the output of the package details workflow into the current package and resumes editing.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.estimates.edit.workflow.packages.details.EditPackageDetailsWorkflow
import com.squareup.workflow1.WorkflowAction

private class UpdateEstimateFromDetails(
  private val workflow: EditPackageWorkflow,
  private val detailsResult: EditPackageDetailsWorkflow.Output
) : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    // The update overload that takes details output is a member extension of EditPackageWorkflow,
    // so it needs with(workflow). Its returned package replaces the previous one in the new
    // Editing state.
    updater.state = State.Editing(
        with(workflow) { updater.state.estimatePackage.update(detailsResult) }
    )
  }
}
