/*
 * Reports a deletion to the parent and puts the workflow back on the editing screen.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.workflow1.WorkflowAction

private object DeleteEstimatePackage : (WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<EditPackageProps, State, EditPackageOutput>.Updater) {
    updater.setOutput(EditPackageOutput.Deleted)

    // The new Editing state is built only from the current package, so any data held by the
    // previous state is dropped.
    updater.state = State.Editing(updater.state.estimatePackage)
  }
}
